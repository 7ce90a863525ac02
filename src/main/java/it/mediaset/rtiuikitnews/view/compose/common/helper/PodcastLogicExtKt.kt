package it.mediaset.rtiuikitnews.view.compose.common.helper

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import it.mediaset.rtiuikitcore.AudioDurationInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.media.MediaControllerWrapper
import it.mediaset.rtiuikitnews.view.compose.card.PodcastPlayStateBundle
import it.mediaset.rtiuikitnews.view.compose.card.PodcastState
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel

import kotlin.time.DurationUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Crea un Flow che emette lo stato di riproduzione per un podcast.
 * Combina lo stato del MediaController con le informazioni fornite dal servizio.
 *
 * @param mediaControllerWrapper Il controller per interagire con la sessione multimediale.
 * @param currentTrackDurationFlow Il Flow che emette le informazioni di durata audio.
 * @param podcastCardViewModel Il modello di card del podcast corrente.
 * @param evaluatedDuration Lo stato reattivo della durata calcolata.
 * @param currentItem La descrizione multimediale del podcast.
 * @return un Flow che trasforma i dati del controller in uno stato specifico del podcast.
 */
private fun createPlayStateBundleFlow(
    mediaControllerWrapper: MediaControllerWrapper?,
    currentTrackDurationFlow: Flow<AudioDurationInfo?>,
    podcastCardViewModel: PodcastCardViewModel,
    evaluatedDuration: State<Int?>,
    currentItem: MediaDescriptionCompat?
): Flow<PodcastPlayStateBundle> {
    return callbackFlow<PodcastPlayStateBundle> {
        var playingJob: Job? = null
        var lastSent: PodcastPlayStateBundle? = null

        /**
         * Avvia un Job che simula l'avanzamento del tempo ogni secondo quando lo stato è PLAYING,
         * emettendo un nuovo valore nel Flow. Il Job precedente viene cancellato e sostituito.
         *
         * @param position La posizione iniziale in millisecondi.
         */
        fun setPlayingJob(position: Long) {
            // Cancelling before relaunching keeps at most one ticker per flow, so two tickers
            // never interleave their positions.
            playingJob?.cancel()
            playingJob = launch(Dispatchers.IO) {
                var seconds = 1
                while (true) {
                    delay(1000)

                    // Negative start positions are clamped to 0.
                    val currentPosition = if(position > 0L) position else 0L

                    // The ticker adds a second per tick to the fixed starting position rather than
                    // reading the player again. For example, position 5000 gives 6000, 7000, 8000
                    // on the first three ticks.
                    val bundle = PodcastPlayStateBundle(
                        podcastState = PodcastState.PLAYING,
                        startTime = currentPosition + (seconds * 1000L),
                        duration = (evaluatedDuration.value ?: podcastCardViewModel.duration ?: 0) * 1000L
                    )
                    // Each value sent is stored, as every other send here does: a later PAUSED or
                    // STOPPED state is emitted only once one has been.
                    lastSent = bundle

                    // This is a suspending send, so a slow collector delays the next tick instead
                    // of losing it.
                    send(bundle)
                    seconds += 1
                }
            }
        }

        // Only the first duration info that can report a position is used. It seeds a PLAYING
        // value and starts the ticker from that position while the session plays, else PAUSED.
        launch(Dispatchers.Default) {
            currentTrackDurationFlow
                .filterNotNull()
                .filter { it.currentPositionCallback?.invoke() != null }
                .firstOrNull()
                ?.let { durationInfo ->
                    val startSeconds = durationInfo.currentPositionCallback?.invoke()?.inWholeMilliseconds ?: 0L

                    // The duration comes from the info if present, otherwise from the view model,
                    // otherwise 0. It is in seconds and becomes milliseconds below, so 90 gives
                    // 90000.
                    val durationSeconds = durationInfo.duration?.toInt(DurationUnit.SECONDS) ?: podcastCardViewModel.duration ?: 0

                    val playing = mediaControllerWrapper?.state?.state == PlaybackStateCompat.STATE_PLAYING
                    val bundle = PodcastPlayStateBundle(
                        podcastState = if (playing) PodcastState.PLAYING else PodcastState.PAUSED,
                        startTime = startSeconds,
                        duration = durationSeconds * 1000L
                    )
                    lastSent = bundle
                    send(bundle)
                    if (playing) setPlayingJob(startSeconds)
                }
        }

        // Registrazione del Callback per i cambiamenti di stato da parte del MediaController
        val callback = object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
                // Any playback change stops the ticker. Only the PLAYING branch starts it again.
                playingJob?.cancel()
                playingJob = null


                // Only changes for this card's item are mapped to states. For any other item the
                // last value is re-sent as PAUSED.
                if(mediaControllerWrapper?.currentItem == currentItem){
                    when (state.state) {

                        PlaybackStateCompat.STATE_PLAYING -> {
                            val startSeconds = if (state.position > 0L) state.position else 0L

                            val bundle = PodcastPlayStateBundle(
                                podcastState = PodcastState.PLAYING,
                                startTime = startSeconds,
                                duration = (evaluatedDuration.value
                                    ?: podcastCardViewModel.duration ?: 0) * 1000L
                            )
                            // trySend is used because the callback cannot suspend; if the channel
                            // cannot accept the value it is not delivered.
                            lastSent = bundle
                            trySend(bundle)

                            if (mediaControllerWrapper?.currentItem == currentItem) {
                                setPlayingJob(startSeconds)
                            }
                        }
                        PlaybackStateCompat.STATE_PAUSED -> {
                            // PAUSED is emitted only if lastSent is already set, which happens
                            // once a PLAYING, PAUSED or STOPPED value has been sent.
                            lastSent?.let {
                                val startSeconds = if (state.position > 0L) state.position else 0L

                                val bundle = PodcastPlayStateBundle(
                                    podcastState = PodcastState.PAUSED,
                                    startTime = startSeconds,
                                    duration = (evaluatedDuration.value ?: podcastCardViewModel.duration ?: 0) * 1000L
                                )
                                lastSent = bundle
                                trySend(bundle)
                            }
                        }
                        // STOPPED always resets the position to 0 and has the same lastSent
                        // precondition as PAUSED.
                        PlaybackStateCompat.STATE_STOPPED -> {
                            lastSent?.let {
                                val bundle = PodcastPlayStateBundle(
                                    podcastState = PodcastState.STOPPED,
                                    startTime = 0L,
                                    duration = (evaluatedDuration.value
                                        ?: podcastCardViewModel.duration ?: 0) * 1000L
                                )
                                lastSent = bundle
                                trySend(bundle)
                            }
                        }
                    }
                }
                else{
                    playingJob?.cancel()
                    playingJob = null
                    // The copy keeps the last position and duration and changes only the state.
                    lastSent?.let {
                        val bundle = it.copy(
                            podcastState = PodcastState.PAUSED
                        )
                        trySend(bundle)
                    }
                }

            }
        }

        mediaControllerWrapper?.registerCallback(callback)


        // The flow stays open until the collector cancels. Closing then stops the ticker and
        // unregisters the callback so it no longer sends into a closed channel.
        awaitClose {
            // Assicura che il job venga cancellato se il Flow termina
            playingJob?.cancel()
            mediaControllerWrapper?.removeCallaback(callback)
        }
    }.distinctUntilChanged()
}

/**
 * Converte lo stato della durata audio in secondi.
 */
internal fun toDurationSecondsFlow(
    durationFlow: Flow<AudioDurationInfo?>
): Flow<Int?> {
    // A null info or a null duration maps to null.
    return durationFlow.map { it?.duration?.toInt(DurationUnit.SECONDS) }
}


@Composable
fun rememberPodcastPlayStateBundleFlow(
    podcastCardViewModel: PodcastCardViewModel,
    mediaControllerWrapper: MediaControllerWrapper?,
    currentItem: MediaDescriptionCompat?,
    onDurationEvaluated: suspend (Int?) -> Unit,
): MutableStateFlow<PodcastPlayStateBundle> {
    val rememberCoroutineScope = rememberCoroutineScope()
    val currentTrackDurationFlow = remember {
        val infoHelper = RTIUIKitCore.singleton().infoHelper
        val currentTrackDurationFlow = infoHelper.infoFor("current_track_duration").asFlow()
            .filterIsInstance<AudioDurationInfo>()
        val currentTrackDurationFlowSie = infoHelper.infoForSync("current_track_duration") as? AudioDurationInfo
        // Sharing starts eagerly in the composition scope. The synchronous lookup provides the
        // first value, which may be null, before the Rx source emits.
        val stateInFlow = currentTrackDurationFlow.stateIn(
            scope = rememberCoroutineScope,
            started = SharingStarted.Eagerly, // Mantiene i dati attivi anche se nessuno li ascolta momentaneamente
            initialValue = currentTrackDurationFlowSie // Valore iniziale immediato
        )
        // Only infos with a duration and a URI that equals the view model's media public URL pass,
        // so other tracks' durations are ignored.
        val podcastStateFlow =stateInFlow.filter {
            (it != null) && it.duration != null && (it.uri != null) && (it.uri?.toString() ?: "")== (podcastCardViewModel.media?.publicUrl ?: "")
        }
        // Riflettiamo il valore inizializzato (che può essere null) al PodcastStateFlow finale
        podcastStateFlow
    }


    val playStateBundleFlow = remember {
        // A missing view model duration gives 0 ms in the initial STOPPED value.
        val currentDuration = podcastCardViewModel.duration ?: 0

        val initialBundle = PodcastPlayStateBundle(
            podcastState = PodcastState.STOPPED, // Stato iniziale sicuro
            startTime = 0L,
            duration = currentDuration * 1000L
        )
        // Creiamo lo StateFlow con il valore forzato
        MutableStateFlow(initialBundle)
    }


    // Keyed on the remembered flow, so the mapped flow is built once per duration flow.
    val durationSecondsFlow by remember(currentTrackDurationFlow) {
        derivedStateOf {
            toDurationSecondsFlow(currentTrackDurationFlow)
        }
    }


    val evaluatedDuration = durationSecondsFlow.collectAsState(null)

    val durationCollectedValue =  evaluatedDuration.value

    // Because the collected duration is a key, every new duration builds a new callback flow. The
    // collectLatest below then cancels the old one, which unregisters its callback.
    val playStateBundleCallbackFlow by remember(currentTrackDurationFlow, durationCollectedValue) {
        derivedStateOf {
            createPlayStateBundleFlow(
                mediaControllerWrapper = mediaControllerWrapper,
                currentTrackDurationFlow = currentTrackDurationFlow,
                podcastCardViewModel = podcastCardViewModel,
                evaluatedDuration = evaluatedDuration,
                currentItem = currentItem
            )

        }
    }

    // The effect restarts when the duration or the callback flow changes, and reports the duration
    // again each time.
    LaunchedEffect(durationCollectedValue, currentTrackDurationFlow, playStateBundleCallbackFlow) {
        onDurationEvaluated(evaluatedDuration.value)

        launch(Dispatchers.Default) {
            currentTrackDurationFlow.filterNotNull().firstOrNull()
                ?.let { durationInfo ->
                    val startSeconds = durationInfo.currentPositionCallback?.invoke()?.inWholeMilliseconds ?: 0L
                    // PLAYING only while the session plays; otherwise PAUSED at the position.
                    val podcastState = if(mediaControllerWrapper?.state?.state != PlaybackStateCompat.STATE_PLAYING){
                        PodcastState.PAUSED
                    }
                    else{
                        PodcastState.PLAYING

                    }

                    val durationSeconds = durationInfo.duration?.toInt(DurationUnit.SECONDS) ?: podcastCardViewModel.duration ?: 0
                    val bundle = PodcastPlayStateBundle(
                        podcastState = podcastState,
                        startTime = startSeconds,
                        duration = durationSeconds * 1000L
                    )
                    // This seeds the returned flow from the current duration info, in parallel
                    // with the callback collection below.
                    playStateBundleFlow.emit(bundle)
                }
        }
        // collectLatest keeps only the newest callback flow's values in the returned state flow.
        playStateBundleCallbackFlow.collectLatest {
            playStateBundleFlow.emit(it)
        }
    }
    return playStateBundleFlow
}
