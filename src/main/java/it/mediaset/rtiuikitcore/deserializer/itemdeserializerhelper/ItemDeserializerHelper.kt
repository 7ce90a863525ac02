package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

class ItemDeserializerHelper {

}
