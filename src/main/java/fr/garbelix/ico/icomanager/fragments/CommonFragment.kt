/*
 * Base for the app's fragments. It gives them the user LiveData that MainActivity owns and a
 * shorthand for observing it, and each subclass must supply clearViews.
 */
package fr.garbelix.ico.icomanager.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import fr.garbelix.ico.icomanager.MainActivity
import fr.garbelix.ico.icomanager.legacy.apiModel.User

/**
 * Base of the app's fragments: hands on the signed-in user that MainActivity holds.
 */
abstract class CommonFragment : Fragment() {

    abstract fun clearViews()

    /**
     * requireActivity throws if the fragment is not attached, and the cast fails under any host
     * other than MainActivity.
     */
    fun userLiveData(): LiveData<User> = (requireActivity() as MainActivity).userLiveData

    fun LiveData<User>.observeUser(owner: LifecycleOwner, onUser: (User) -> Unit) = observe(owner) { onUser(it) }
}
