package com.welredor.queryengine.state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object CRDTStateSerializer : KSerializer<CRDTState> {
    /**
     * The descriptor reuses JsonElement's, since values travel as JSON trees.
     */
    override val descriptor: SerialDescriptor =
        SerialDescriptor("CRDTState", JsonElement.serializer().descriptor)

    /**
     * Decoding reads a whole JsonElement and passes it to Parse.parseState. Encoding translates
     * the state, simplifies the resulting tree and writes it.
     */
    override fun deserialize(decoder: Decoder): CRDTState {
        val jsonRepresentation = decoder
            .decodeSerializableValue(JsonElement.serializer())

        return Parse.parseState(jsonRepresentation)
    }

    override fun serialize(encoder: Encoder, value: CRDTState) {
        val serializedState = Serialize.simplify(Serialize.translateState(value))

        encoder.encodeSerializableValue(JsonElement.serializer(), serializedState)
    }
}
