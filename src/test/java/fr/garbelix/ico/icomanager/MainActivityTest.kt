/*
 * Robolectric tests that check the text the Help screen shows after each signed-in user, including
 * after its view is rebuilt, and that the configuration request carries the expected query.
 */
package fr.garbelix.ico.icomanager

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.garbelix.ico.icomanager.legacy.apiModel.User
import fr.garbelix.ico.icomanager.legacy.apiModel.UserHelpType
import fr.garbelix.ico.icomanager.ws.categories.AppWs
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit creates a new instance per test, so each test starts a fresh activity. Its onCreate
     * adds HelpFragment and fires the configuration request.
     */
    private val activity = Robolectric.setupActivity(MainActivity::class.java)
    /**
     * Expected screen for UserHelpType.inline, used by two tests.
     */
    private val inline = "Assistance, solve problems, contact form, Media, installation guide, video tutorial, Contact, chat, phone"

    /**
     * Walks the tree depth-first in child order, collecting the text of every TextView. Any other
     * leaf view would fail the ViewGroup cast.
     */
    private fun texts(view: View): List<CharSequence> =
        if (view is TextView) listOf(view.text) else (0 until (view as ViewGroup).childCount).flatMap { texts(view.getChildAt(it)) }

    /** Signs in a user and reads the Help screen: each title, then its list's items. */
    private fun shown(helpType: UserHelpType): String {
        activity.userLiveData.value = User(helpType)
        // Runs what the update posted to the main looper, such as list layout, before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // fragments[0] is the HelpFragment from onCreate. joinToString separates with ", ", which
        // is how the expected strings are spelled.
        return texts(activity.supportFragmentManager.fragments[0].requireView()).joinToString()
    }

    @Test
    fun helpSectionsFollowEachNewUser() {
        // Reads as each section title followed by its items: Assistance, then Tips, then Contact.
        assertEquals("Assistance, FAQ, video tutorial, Tips, wifi extension, winterizing, hints, Contact, contact form, chat, phone",
            shown(UserHelpType.default_))
        // The same activity gets successive users, so each new user's sections must replace the
        // previous ones rather than add to them.
        assertEquals(inline, shown(UserHelpType.inline))
        assertEquals("Assistance, FAQ, wifi extension, video tutorial, winterizing, hints, Contact, contact form, chat, phone, " +
            "Inline device assistance, solve problems, installation guide, video tutorial", shown(UserHelpType.ico_inline))
    }

    @Test
    fun recreatedViewIsLookedUpAfresh() {
        shown(UserHelpType.default_)
        val fragment = activity.supportFragmentManager.fragments[0]
        // Detaching destroys the fragment's view and attaching rebuilds it. commitNow applies both
        // before the next line.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // Passes only if the update reaches the rebuilt views, not views kept from the destroyed
        // one.
        assertEquals(inline, shown(UserHelpType.inline))
    }

    @Test
    fun appConfigurationRequestCarriesTheAppsValues() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        // "/" gives the base URL the trailing slash that Retrofit requires. Gson turns "{}" into a
        // non-null AppConfiguration.
        assertNotNull(AppWs(MainActivity.createService(server.url("/").toString())).appConfiguration.blockingGet())
        // Pins all four query values and their order.
        assertEquals("/app/configuration?version=4.2.0&platform=android&language=en" +
            "&package=fr.garbelix.ico.icomanager", server.takeRequest().path)
        server.shutdown()
    }
}
