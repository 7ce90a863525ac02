package it.mediaset.lab.player.kit

import org.junit.Assert.assertEquals
import org.junit.Test

/** The live channel list's value type as the player kit copies it. */
class ChannelInfoTest {
    @Test
    fun toBuilderCopiesEveryField() {
        val channel = AutoValue_ChannelInfo.Builder().apply {
            title = "TGCom24"; callSign = "KF"; thumbnailUrl = "http://localhost/kf.png"; programTitle = "News"
            startTime = 1_000L; endTime = 2_000L; isCurrent = true
        }.build()
        assertEquals(channel, (channel.toBuilder() as AutoValue_ChannelInfo.Builder).build())
    }
}
