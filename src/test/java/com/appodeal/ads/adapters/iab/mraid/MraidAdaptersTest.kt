/*
 * Checks the exact events that the four MRAID ad adapters and the two load listeners report to one
 * recording callback type. The first test loads a script tag into each adapter and waits on a
 * latch for its load result. The second feeds eight numeric failure codes into both listeners and
 * compares the printError and onAdLoadFailed sequence they produce.
 */
package com.appodeal.ads.adapters.iab.mraid

import android.content.Context
import android.view.View
import com.appodeal.ads.ShowError
import com.appodeal.ads.adapters.iab.mraid.banner.BannerAdapter
import com.appodeal.ads.adapters.iab.mraid.interstitial.InterstitialAdapter
import com.appodeal.ads.adapters.iab.mraid.mrec.MrecAdapter
import com.appodeal.ads.adapters.iab.mraid.rewarded_video.RewardedVideoAdapter
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdHolder
import com.appodeal.ads.adapters.iab.mraid.unified.MraidFullscreenListener
import com.appodeal.ads.adapters.iab.mraid.unified.MraidLoadedViewListener
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedInterstitialParams
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedMrecParams
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.appodeal.ads.unified.UnifiedRewardedParams
import com.explorestack.iab.mraid.b_2
import com.explorestack.iab.mraid.j_2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MraidAdaptersTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eachAdapterLoadsItsMarkupIntoTheUnifiedCallback() {
        // Banner and MREC adapters are expected to report a loaded view, named by its class's
        // simple name, while interstitial and rewarded ones report plain onAdLoaded.
        val expected = mapOf(
            BannerAdapter() to "onAdLoaded(j_2)",
            MrecAdapter() to "onAdLoaded(j_2)",
            InterstitialAdapter() to "onAdLoaded",
            RewardedVideoAdapter() to "onAdLoaded",
        )
        // Each adapter gets its own RecordingCallback, so a latch released by one load can't
        // satisfy the next.
        expected.forEach { (adapter, loaded) ->
            val callback = RecordingCallback()
            adapter.load(context, AnyParams, MraidAdHolder(), callback, "<script src=\"mraid.js\"></script>")
            // Passes only if the load result is the sole event recorded when checked; a failed
            // load opens the latch with onAdLoadFailed instead and the lists differ.
            assertEquals(listOf(loaded), callback.awaitEvents())
        }
    }

    @Test
    fun engineErrorCodesMapToLoadingErrorsInBothListeners() {
        // The list index is the code fed in: code 0 is expected to become InternalError, 5
        // TimeoutError, and 6 and 7 repeat InternalError and NoFill.
        val errors = listOf(
            LoadingError.InternalError, LoadingError.ConnectionError, LoadingError.IncorrectAdunit,
            LoadingError.IncorrectCreative, LoadingError.NoFill, LoadingError.TimeoutError,
            LoadingError.InternalError, LoadingError.NoFill,
        )
        val fullscreenCallback = RecordingCallback()
        val viewCallback = RecordingCallback()
        val fullscreen = MraidFullscreenListener(context, fullscreenCallback, MraidAdHolder())
        val view = MraidLoadedViewListener(viewCallback, MraidAdHolder())
        errors.indices.forEach { code ->
            fullscreen.onLoadFailed(b_2(fullscreen), I0.b_2(code, "e$code"))
            view.onLoadFailed(j_2(context, view), I0.b_2(code, "e$code"))
        }
        // Two events per code in order, e.g. code 5 gives printError(e5, 5) then onAdLoadFailed
        // with TimeoutError's string form.
        val expected = errors.flatMapIndexed { code, error -> listOf("printError(e$code, $code)", "onAdLoadFailed($error)") }
        // Read without awaitEvents, so both listeners must report before onLoadFailed returns.
        assertEquals(expected, fullscreenCallback.events)
        assertEquals(expected, viewCallback.events)
    }

    /**
     * One object serves as params for every adapter; it compiles with an empty body only because
     * these interfaces leave no abstract members.
     */
    private object AnyParams : UnifiedBannerParams, UnifiedMrecParams, UnifiedInterstitialParams, UnifiedRewardedParams

    private class RecordingCallback :
        UnifiedBannerCallback, UnifiedMrecCallback, UnifiedInterstitialCallback, UnifiedRewardedCallback {
        /**
         * Lets a callback thread append while the test thread reads; awaitEvents hands back this
         * live list.
         */
        val events = CopyOnWriteArrayList<String>()
        private val done = CountDownLatch(1)

        fun awaitEvents(): List<String> {
            assertTrue(done.await(10, TimeUnit.SECONDS))
            return events
        }

        /**
         * Appends before counting down, so the waiting thread sees the final event once the latch
         * opens.
         */
        private fun record(event: String, last: Boolean = false) {
            events += event
            if (last) done.countDown()
        }

        override fun printError(message: String?, code: Int) = record("printError($message, $code)")
        override fun onAdExpired() = record("onAdExpired")
        /**
         * onAdLoadFailed and both onAdLoaded forms end a load and release the latch; the other
         * callbacks only record.
         */
        override fun onAdLoadFailed(error: LoadingError) = record("onAdLoadFailed($error)", last = true)
        override fun onAdShowFailed(error: ShowError) = record("onAdShowFailed($error)")
        override fun onAdClicked() = record("onAdClicked")
        override fun onAdLoaded() = record("onAdLoaded", last = true)
        override fun onAdShown() = record("onAdShown")
        override fun onAdClosed() = record("onAdClosed")
        override fun onAdLoaded(view: View) = record("onAdLoaded(${view.javaClass.simpleName})", last = true)
    }
}
