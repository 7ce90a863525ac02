/*
 * Wraps one player kit PlayerView for a single video guid or live call sign, and keeps every built
 * manager in a shared map keyed by guid so that each guid gets one player. The calls run in order:
 * with supplies the activity, build waits for the kit, creates the view and registers it, then
 * play sends a VOD or live request with Freewheel ad targeting and puts the view into parentView
 * once playback starts. Setting playerView runs the callbacks queued by setStack, which then walks
 * an ordered guid list as the player moves next, previous or ends a video. Companion functions act
 * on all registered managers at once.
 */
package it.obvara.tgcom.rti

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import io.reactivex.disposables.Disposable

import it.obvara.tgcom.manager.SsaiManager
import it.obvara.tgcom.manager.add
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig
import it.obvara.tgcom.player.PlayerFullScreenActivity
import it.obvara.tgcom.util.Logger
import it.mediaset.lab.player.kit.LivePlayRequest
import it.mediaset.lab.player.kit.PlayRequestChangeEvent
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.lab.player.kit.RTILabPlayerKit
import it.mediaset.lab.player.kit.VODPlayRequest
import it.mediaset.lab.player.kit.internal.AdTargeting
import it.mediaset.lab.player.kit.internal.Freewheel

/**
 * guid is mutable because the stack logic moves it to the video now playing, type chooses between
 * a VOD and a live request in play, and adTargetType picks the site section that play uses.
 */
class RTIVideoManager(var guid:String,val type:PlayType = PlayType.VOD,private val adTargetType: RTIVideoManager.SiteSectionType = SiteSectionType.COMMON_SITE_SECTION) {

    /**
     * The queued callbacks are run but not cleared, so a setStack made before build finished takes
     * effect as soon as the view arrives; only destroy empties the queue.
     */
    var playerView:PlayerView? = null
        internal set(value) {
            field = value
            onPlayerReady.forEach { it() }
        }

    /**
     * This is the ordered guid list being stepped through, and the current position is always
     * found again by looking up guid in it.
     */
    private var guidStack:List<String>? = null

    /**
     * These flags are read later: muted only in build through pl.mute(), and paused only when
     * play's request succeeds, so they must be set before those points.
     */
    private var muted = false
    private var paused = false

    var parentView:ViewGroup? = null
    var parentBackView:ViewGroup? = null
    private var activity:Activity? = null
    private val onPlayerReady = mutableListOf<()->Unit>()
    private var stackSub: Disposable? = null

    var fullscreenListener:()->Unit = {}



    /**
     * A missing config key makes the String cast throw while the manager is being constructed.
     */
    private val siteSection = mapOf(
        SiteSectionType.HOMEPAGE_SITE_SECTION to (RTIConfig.configuration["rti.lab.playerKit.freeWheel.siteSectionIdHpAutoplay"] as String)
            .replace("\${environment}", "app").replace("\${device}", "android_phone_")
        ,SiteSectionType.COMMON_SITE_SECTION to (RTIConfig.configuration["rti.lab.playerKit.fWsiteSection"] as String)
            .replace("\${environment}","app").replace("\${device}",
                "android_phone_")

    )

    /**
     * Returns the manager already registered for this guid when there is one, so callers reuse its
     * player instead of configuring a new one.
     */
    fun builder():RTIVideoManager{
        instances[guid]?.let { return it }
        return this
    }

    /**
     * An already registered manager comes back untouched, keeping its own activity and fullscreen
     * action.
     */
    fun with(activity: Activity):RTIVideoManager{
        instances[guid]?.let { return it }
        this.activity = activity
        // Default fullscreen action: open the player in its own activity
        fullscreenListener = {
            val intent = Intent(activity, PlayerFullScreenActivity::class.java)
            intent.putExtra("EXTRA_GUID", guid)
            activity.startActivity(intent)
            playerView?.pauseAd()
        }
        return this
    }

    /**
     * The HOMEPAGE type maps to the label "hpautoplay", and COMMON maps to an empty label.
     */
    fun getAbLabel(type: SiteSectionType):String{
        return when(type){
            SiteSectionType.HOMEPAGE_SITE_SECTION-> "hpautoplay"
            SiteSectionType.COMMON_SITE_SECTION-> ""
        }
    }

    /**
     * The SSAI value is looked up by the current guid, so after a stack step the targeting follows
     * the new video.
     */
    fun getAdTarget(type: SiteSectionType = SiteSectionType.COMMON_SITE_SECTION):AdTargeting{
        return AdTargeting.create(null,
                null,
                Freewheel.create(siteSection[type],SsaiManager.ssais[guid],null))
    }

    fun withAdTarget(){

    }


    /**
     * The player is stopped only when it is playing, and pending ready callbacks are dropped so
     * that a late setStack does nothing.
     */
    fun destroy(){
        playerView?.let { p ->
            p.control()?.let { c ->
                if(c.isPlaying)
                    p.stop()
            }
        }

        this.onPlayerReady.clear()
        playerView?.destroy()
        parentView?.let { clearParentContent(it) }
        fullscreenListener = {}
        // Leaves the shared map, so builder and build make a new manager for this guid.
        instances.values.remove(this)
    }

    /**
     * Before build's subscription has set playerView, the call is queued instead of being run.
     */
    fun setStack(guidList:MutableList<String>,onVideoChanged:(String) -> Unit){

        if(playerView == null){
            onPlayerReady.add { addStack(guidList,onVideoChanged) }
        }else{
            addStack(guidList,onVideoChanged)
        }
    }

    /**
     * Mutates the caller's list. For example, with g = [a,b,c] and guid b, the index is 1, next is
     * c and previous is a; with guid d, g becomes [d,a,b,c] with next a and no previous.
     */
    private fun addStack(g:MutableList<String>,onVideoChanged:(String) -> Unit){
        if(g.contains(guid).not()){
            g.add(0,guid)
        }
        val index = g.indexOfFirst { it == guid }
        if(index < g.size - 1){
            playerView?.setNextRequest(VODPlayRequest.Builder().abLabel(getAbLabel(SiteSectionType.COMMON_SITE_SECTION)).adTargeting(getAdTarget(SiteSectionType.COMMON_SITE_SECTION)).programGuid(g[index+1]).build())
        }

        if(index > 0){
            playerView?.setPreviousRequest(VODPlayRequest.Builder().abLabel(getAbLabel(SiteSectionType.COMMON_SITE_SECTION)).adTargeting(getAdTarget(SiteSectionType.COMMON_SITE_SECTION)).programGuid(g[index-1]).build())
        }
        guidStack = g.toList()

        guidStack = g



        // Each addStack call replaces the previous stack subscription, so one event moves the guid
        // one step; subscriptions are kept through add.
        stackSub?.dispose()
        stackSub = playerView?.playRequestChanges()?.subscribe({event ->
            when(event.reason()) {
                PlayRequestChangeEvent.Reason.NEXT, PlayRequestChangeEvent.Reason.PREVIOUS -> {

                    guidStack?.let { list ->
                        var ind = list.indexOfFirst { it == guid }

                        ind = when (event.reason()) {
                            PlayRequestChangeEvent.Reason.PREVIOUS -> ind - 1
                            else -> ind + 1
                        }
                        // Updating guid first means the ad targeting built below and the next
                        // event both work from the new position.
                        guid  = list[ind]
                        if (ind < list.size - 1)
                            playerView?.setNextRequest(VODPlayRequest.Builder().abLabel(getAbLabel(SiteSectionType.COMMON_SITE_SECTION)).adTargeting(getAdTarget(SiteSectionType.COMMON_SITE_SECTION)).programGuid(list[ind + 1]).build())

                        if (ind > 0)
                            playerView?.setPreviousRequest(VODPlayRequest.Builder().programGuid(list[ind - 1]).build())


                        onVideoChanged(guid)
                    }
                }
                // Advances one step unless the video is already last. With [a,b,c] and guid c the
                // index 2 equals size-1, so j stays 2, guid stays c and only previous is set; with
                // guid a, j is 1.
                PlayRequestChangeEvent.Reason.END_VOD -> {
                    guidStack?.let { list ->
                        val j = list.run{indexOfFirst { it == guid} + if(size - 1 == indexOfFirst { it == guid }){0}else{1}}

                        guid = list[j]
                        if (j < list.size - 1)
                            playerView?.setNextRequest(VODPlayRequest.Builder().abLabel(getAbLabel(SiteSectionType.COMMON_SITE_SECTION)).adTargeting(getAdTarget(SiteSectionType.COMMON_SITE_SECTION)).programGuid(list[j + 1]).build())

                        if (j > 0)
                            playerView?.setPreviousRequest(VODPlayRequest.Builder().adTargeting(getAdTarget(SiteSectionType.COMMON_SITE_SECTION)).programGuid(list[j - 1]).build())


                        onVideoChanged(guid)

                    }
                }
            }

        },{})
        stackSub?.let { add(it) }
    }

    /**
     * With storeAsBack the view is remembered as parentBackView, which detach(true) falls back to.
     */
    fun attachTo(view:ViewGroup,storeAsBack:Boolean = false):RTIVideoManager{
        parentView = view
        if(storeAsBack)
            parentBackView = view
        return this
    }

    /**
     * Only ConstraintLayout parents get new params: the width always matches the parent and the
     * height wraps or matches; any other parent leaves the params as they are.
     */
    fun applyLayoutParams(view:ViewGroup? = this.parentView,isWrapContent:Boolean = false){

        when(view){
            is ConstraintLayout->{
                val params = ConstraintLayout.LayoutParams( ConstraintLayout.LayoutParams.MATCH_PARENT,if(isWrapContent){ConstraintLayout.LayoutParams.WRAP_CONTENT}else{ConstraintLayout.LayoutParams.MATCH_PARENT})
                playerView?.layoutParams = params
            }
        }
    }

    /**
     * Does nothing without a player view; otherwise moves it out of the current parent and makes
     * view the new parentView.
     */
    fun updateAttachment(view: ViewGroup){
        playerView?.let { p ->
            this.parentView?.removeView(p)
            this.applyLayoutParams(view,false)
            view.addView(p)
            this.attachTo(view,false)
        }
    }

    /**
     * With toBack and a stored back view, that view only becomes parentView here; the player view
     * is not added to it by this method.
     */
    fun detach(toBack:Boolean = false){
        playerView?.let {p ->
            this.parentView?.removeView(p)
            this.parentView = null
            parentBackView?.let { if(toBack) {
                this.parentView =it
                this.attachTo(it,false)
            } }
        }
    }



    fun asPaused():RTIVideoManager{
        this.paused = true
        return this
    }

    fun asMuted():RTIVideoManager{
        this.muted = true
        return this
    }

    /**
     * Changes only the flag; build is the only place that mutes the view.
     */
    fun mute(mute:Boolean):RTIVideoManager{
        this.muted = mute
        return this
    }

    fun onFullScreenClicked(onClick:()->Unit):RTIVideoManager{
        this.fullscreenListener = onClick
        return this
    }

    private fun clearParentContent(parent: ViewGroup){
        for(i in 0 until parent.childCount){
            if(parent.getChildAt(i) is PlayerView) {
                parent.removeViewAt(i)
            }
        }
    }

    /**
     * A live request uses guid as its call sign with autoplay, while a VOD request uses guid as
     * the program guid. Nothing happens while playerView is null.
     */
    fun play(){
        applyLayoutParams()


        val request = if(type == PlayType.VOD) {
            VODPlayRequest.Builder().programGuid(guid).abLabel(getAbLabel(adTargetType)).adTargeting(getAdTarget(adTargetType)).build()
        }else{
            LivePlayRequest.Builder().callSign(guid).adTargeting(getAdTarget(adTargetType)).isAutoplay(true).build()
        }
        playerView?.let { p ->


            p.play(request).subscribe({
                // The view is added to its parent only after the request succeeds, and paused then
                // stops it right away.
                if (paused) {
                    p.control().pause()
                }
                addSub(p)
            }, { System.out.print(it) }).apply {
                add(this)
            }
        }
    }

    /**
     * Removes any PlayerView already in the parent first, so only this one shows there.
     */
    fun addSub(playerView:PlayerView){
        parentView?.let{ parent ->
            try {
                this.clearParentContent(parent)
                parent.addView(playerView)
            }catch (e:Exception){
                // Still attached to another parent: detach it from there and add it once more.
                (playerView.parent as? ViewGroup)?.removeView(playerView)
                parent.addView(playerView)
            }
        }
    }

    /**
     * Pauses only when the control reports that the player is playing.
     */
    fun pause(){
        playerView?.let{p ->
            p.control()?.let {c ->
                if (c.isPlaying) {
                    p.control()?.pause()
                }
            }
        }
    }

    /**
     * For a registered guid, the callback runs at once. Otherwise this is returned before the view
     * exists, and the callback runs inside the subscription after registration and before play, so
     * it can still call attachTo or asPaused.
     */
    fun build(onPlayerViewLoaded:(RTIVideoManager) -> Unit = {}):RTIVideoManager{

            instances[guid]?.let {
                onPlayerViewLoaded(it)
                return it
            }

            // activity is whatever with stored, or null when with was never called.
            RTILabPlayerKit.getInstance().ready().andThen (RTILabPlayerKit.getInstance().createPlayerView(activity,"standard")).subscribe({ pl ->
                playerView = pl
                pl.tag = guid
                pl.setControllerItemVisible("collapse", false)

                instances[guid] = this
                if(muted)
                    pl.mute()
                pl.unknownActions().subscribe ({
                    // Both "fullscreen" and "goToLive" call the current fullscreenListener; any
                    // other action is only logged.
                    when(it){
                        "fullscreen","goToLive" ->
                            this.fullscreenListener()
                        else -> Logger.d("RTI VIDEO MANAGER","ACTION TRIGGERED: $it")
                    }
                },{

                }).apply {
                    add(this)
                }
                onPlayerViewLoaded(this)
                this.onFullScreenClicked(fullscreenListener)
                play()
            },{

            }).apply {
                add(this)
            }

        return this
    }

    enum class SiteSectionType{
        HOMEPAGE_SITE_SECTION,COMMON_SITE_SECTION
    }

    enum class PlayType{
        VOD,LIVE
    }

    companion object{
        /**
         * The key is the guid at build time; later stack steps change a manager's guid but not its
         * key.
         */
        val instances = mutableMapOf<String,RTIVideoManager>()

        fun destroyAll(alsoLives:Boolean = false){
            // Goes over a copy, as each destroy removes its manager from the map; live instances
            // that are skipped stay in it, so stopLive, playLive and destroyAll still reach them.
            instances.values.toList().forEach { if(it.type == PlayType.VOD || alsoLives) it.destroy() }
        }

        /**
         * Pauses every registered manager, VOD and live alike, without checking whether it is
         * playing.
         */
        fun stopAll(){
            instances.forEach {
                it.value.playerView?.control()?.pause()
            }
        }

        /**
         * Only non-VOD managers, that is live ones, are affected; playLive below restarts the same
         * set.
         */
        fun stopLive(){
            instances.forEach {
                if(it.value.type != PlayType.VOD)
                    it.value.playerView?.control()?.pause()
            }
        }

        fun playLive(){
            instances.forEach {
                if(it.value.type != PlayType.VOD)
                    it.value.playerView?.control()?.start()
            }
        }
    }
}
