/*
 * Picks which label to show for a channel from a shared label list that is assigned from outside.
 * Every lookup reads labeList, so it must be set first; while it is null, getLabelById and
 * extractLabel return null. extractLabel narrows labeList to the labels the channel references and
 * chooses a branch by the channel's option flags. Most branches then hand off to getFirstLabel to
 * pair a label with its reference.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference

object LabelEngine {

    var labeList: List<Label>? = null

    fun getLabelById(id:String) : Label?{
        return labeList?.firstOrNull { it -> it.id == id }
    }
    private fun getLabelById(listLabel: List<Label>?, id:String) : Label?{
        return listLabel?.firstOrNull { it -> it.id == id }
    }
    /**
     * Only the first label of cleanList is tried. With labeList [A, B] and references [B, A],
     * cleanList is [A, B] and the result is (A, ref A); if no reference carries A's id, the result
     * is null.
     */
    private fun getFirstLabel(cleanList : List<Label>?, labelRef: Array<LabelReference>) : Pair<Label, LabelReference>?{
        val label = cleanList?.firstOrNull()
       val ref = labelRef.firstOrNull { it->  it.id == label?.id  }
        if(ref==null)return null
        ref.id?.let{
            getLabelById(cleanList, it)?.let {
                return Pair(it,ref)
            }
        }
       return null
    }

    fun extractLabel(isDetailPage:Boolean,
        isDetailComponent:Boolean,
        currentChannel : ChannelInfo,
        channelLabels: Array<LabelReference>
    ) : Pair<Label, LabelReference>? {

       // keep only the labels referenced by the channel
       val cleanList = labeList?.filter { it-> channelLabels.any{x->x.id==it.id} }

       if(currentChannel.optionOverHeaderPresent==true){
           if(isDetailPage && isDetailComponent){
               // This match ignores case, while the later check of the channel against cleanList
               // ids is case-sensitive.
               val labelRef =channelLabels.firstOrNull{it->
                   it.id?.equals(currentChannel.channel,true) == true
               }

               labelRef?.id?.let {
                   getLabelById(cleanList, it)?.let {
                       labelRef?.let { reference -> return Pair(it,reference) }
                   }
               }
               return getFirstLabel(cleanList, channelLabels)
           }
           cleanList?.map { it.id }?.contains(currentChannel.channel)?.let {
               if(it)return null
           }
           val cleanlabelReference = channelLabels.filter { it->   currentChannel.currentOptionHiddenChannelLabels?.contains(it.id ) != true }
           return getFirstLabel(cleanList,cleanlabelReference.toTypedArray())
       }

       val cleanlabelReference = channelLabels.filter { it-> currentChannel.currentOptionHiddenChannelLabels?.contains(it.id ) != true }
      return getFirstLabel(cleanList,cleanlabelReference.toTypedArray())


    }
}
