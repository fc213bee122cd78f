/*
 * Hosts the Help screen as the whole content view and keeps the signed-in user in a LiveData that
 * fragments observe through CommonFragment. On a fresh start it also fetches the app configuration
 * on an IO thread and stores the result in a volatile field. createService builds the Retrofit
 * interface that AppWs calls; the test and the harness reuse it.
 */
package fr.garbelix.ico.icomanager

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import fr.garbelix.ico.icomanager.legacy.apiModel.User
import fr.garbelix.ico.icomanager.fragments.main.HelpFragment
import fr.garbelix.ico.icomanager.models.ws.app.AppConfiguration
import fr.garbelix.ico.icomanager.ws.categories.AppWs
import fr.garbelix.ico.icomanager.ws.interfaces.ICOServiceInterface
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Shows the Help screen, holds the signed-in user and loads the app configuration. */
class MainActivity : FragmentActivity() {

    /**
     * Holds no value until something signs a user in, so observers are not called before then.
     * Every later value replaces the user on screen.
     */
    val userLiveData = MutableLiveData<User>()

    @Volatile
    var appConfiguration: AppConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its HelpFragment back from the fragment manager, so replacing
        // it again is skipped. The request is skipped too, which leaves appConfiguration null on
        // that new instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HelpFragment()).commit()
            // With no observeOn, both callbacks run on the IO scheduler, not the main thread.
            AppWs(createService(getString(R.string.ws_base_url))).getAppConfiguration()
                .subscribeOn(Schedulers.io())
                .subscribe({ appConfiguration = it }, { Log.e(TAG, "App configuration not loaded", it) })
        }
    }

    companion object {
        const val TAG = "MainActivity"

        /**
         * Builds a new Retrofit each time it is called. Retrofit throws if baseUrl does not end in
         * "/". Gson parses the JSON bodies, and the RxJava2 adapter lets the interface return
         * Single.
         */
        fun createService(baseUrl: String): ICOServiceInterface = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ICOServiceInterface::class.java)
    }
}
