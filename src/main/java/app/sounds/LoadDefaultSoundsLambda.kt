/*
 * Builds a fixed set of eighteen built-in sounds, each from a localized label, an icon drawable
 * and a lowercase key, and posts them as one list to the view model's tones. The wrapper class
 * lets the same loader be passed where a suspending block taking a CoroutineScope is expected, and
 * it ignores both that scope and its continuation. Nothing here suspends, so the function finishes
 * in one step on whichever dispatcher runs it.
 */
package app.sounds

import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import kotlinx.coroutines.CoroutineScope
import models.Sound
import kotlin.coroutines.Continuation

suspend fun loadDefaultSounds(viewModel: RecordingsViewModel) {
    // The context is used only to resolve label strings, so labels follow the context's
    // configuration at the moment of the call.
    val context = viewModel.dataRepository.context
    val goat = Sound(
        context.getString(R.string.goat),
        R.drawable.ic_volume_goat,
        "goat",
        false
    )
    val cat = Sound(
        context.getString(R.string.cat),
        R.drawable.ic_volume_cat,
        "cat",
        false
    )
    // Police is the only sound built with true as its last argument; every other entry passes
    // false.
    val police = Sound(
        context.getString(R.string.police),
        R.drawable.ic_volume_police,
        "police",
        true
    )
    val train = Sound(
        context.getString(R.string.train),
        R.drawable.ic_volume_train,
        "train",
        false

    )
    val dog = Sound(
        context.getString(R.string.dog),
        R.drawable.ic_volume_dog,
        "dog",
        false
    )
    val horse = Sound(
        context.getString(R.string.horse),
        R.drawable.ic_volume_horse,
        "horse",
        false
    )
    val whistle = Sound(
        context.getString(R.string.whistle),
        R.drawable.ic_volume_whistle,
        "whistle",
        false
    )
    val alarm = Sound(
        context.getString(R.string.alarm),
        R.drawable.ic_volume_alarm,
        "alarm",
        false
    )
    val doorbell = Sound(
        context.getString(R.string.doorbell),
        R.drawable.ic_volume_doorbell,
        "doorbell",
        false
    )
    val emergency = Sound(
        context.getString(R.string.emergency),
        R.drawable.ic_volume_emergency,
        "emergency",
        false
    )
    val bird = Sound(
        context.getString(R.string.bird),
        R.drawable.ic_volume_bird,
        "bird",
        false
    )
    val airhorn = Sound(
        context.getString(R.string.airhorn),
        R.drawable.ic_volume_airhorn,
        "airhorn",
        false
    )
    // Keys need not match the Kotlin or resource names: this one is imhere, and laugh below uses
    // the ic_volume_laughing drawable.
    val imHere = Sound(
        context.getString(R.string.im_here),
        R.drawable.ic_volume_imhere,
        "imhere",
        false
    )
    val hello = Sound(
        context.getString(R.string.hello),
        R.drawable.ic_volume_hello,
        "hello",
        false
    )
    val rooster = Sound(
        context.getString(R.string.rooster),
        R.drawable.ic_volume_rooster,
        "rooster",
        false
    )
    val motorcycle = Sound(
        context.getString(R.string.motorcycle),
        R.drawable.ic_volume_motorcycle,
        "motorcycle",
        false
    )
    val laugh = Sound(
        context.getString(R.string.laugh),
        R.drawable.ic_volume_laughing,
        "laugh",
        false
    )
    val fly = Sound(
        context.getString(R.string.fly),
        R.drawable.ic_volume_fly,
        "fly",
        false
    )

    // The posted list keeps this array's order, which is not alphabetical.
    val soundsArray = arrayOf(
        goat,
        cat,
        police,
        train,
        dog,
        horse,
        whistle,
        alarm,
        doorbell,
        emergency,
        bird,
        airhorn,
        imHere,
        hello,
        rooster,
        motorcycle,
        laugh,
        fly
    )
    // postValue may be called from a background thread; observers receive the list later on the
    // main thread, and if another value is posted before then, only the last one is delivered.
    viewModel.mutableTones.postValue(soundsArray.asList())
}

/** The loader as the block the splash screen launches in the view model's scope. */
class LoadDefaultSoundsLambda(
    private val viewModel: RecordingsViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDefaultSounds(viewModel)
}
