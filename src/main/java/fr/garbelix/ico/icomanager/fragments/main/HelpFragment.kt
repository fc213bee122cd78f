/*
 * Shows a help screen of three titled sections whose titles and item lists depend on the current
 * user's help type. The layout is inflated in onCreateView, and onViewCreated then observes the
 * user for the view's lifetime. On each user emission, the observer looks up the three titles and
 * three lists through a small view-id cache, gives the lists one shared recycled-view pool, and
 * sets a new HelpItemAdapter on each list. The cache is only valid for one view hierarchy, so
 * onDestroyView empties it before the view can be created again.
 */
package fr.garbelix.ico.icomanager.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.garbelix.ico.icomanager.R
import fr.garbelix.ico.icomanager.fragments.CommonFragment
import fr.garbelix.ico.icomanager.legacy.apiModel.User
import fr.garbelix.ico.icomanager.legacy.apiModel.UserHelpType
import help.HelpItem
import help.HelpItemAdapter
import ids.ViewIds

/**
 * Fragment that fills a fixed three-section help layout from a User's help type rather than from
 * any arguments.
 */
class HelpFragment : CommonFragment() {

    /**
     * Holds views found by id in the current view hierarchy; findCachedViewById fills it lazily
     * and clearViews empties it.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are never returned once
     * the view is recreated.
     */
    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns a cached view if present, otherwise searches the fragment's root view; only non-null
     * results are stored, so a missing id is searched again on every call, and the result is null
     * while the fragment has no view.
     */
    fun findCachedViewById(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment machinery adds the returned view to
     * the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_help, container, false)
    }


    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, the same
     * point at which the view cache is cleared.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three help sections share one pool; their titles and items depend on the user's help type
        userLiveData().observeUser(viewLifecycleOwner) { user: User ->
            val sharedPool = RecyclerView.RecycledViewPool()
            // A new pool is built on every user emission and set on all three lists, so they can
            // recycle item views across sections. The cast throws if a list id is missing from the
            // layout.
            (findCachedViewById(ViewIds.helpFirstSectionList) as RecyclerView).recycledViewPool = sharedPool
            (findCachedViewById(ViewIds.helpSecondSectionList) as RecyclerView).recycledViewPool = sharedPool

            (findCachedViewById(ViewIds.helpThirdSectionList) as RecyclerView).recycledViewPool = sharedPool
            // Covers all four help types; each branch sets all three titles and all three
            // adapters, so a later emission with another type fully replaces the previous content.
            when (user.userHelpType) {
                // default_ and ico share one arrangement: assistance (FAQ, video tutorial), tips
                // (three items) and contact (form, chat, phone).
                UserHelpType.ico, UserHelpType.default_ -> {
                    (findCachedViewById(ViewIds.helpFirstSectionTitle) as TextView).text =
                        getString(R.string.help_assistance_title)
                    (findCachedViewById(ViewIds.helpSecondSectionTitle) as TextView).text =
                        getString(R.string.help_tips_title)
                    (findCachedViewById(ViewIds.helpThirdSectionTitle) as TextView).text =
                        getString(R.string.help_contact_title)
                    (findCachedViewById(ViewIds.helpFirstSectionList) as RecyclerView).adapter = HelpItemAdapter(
                        requireContext(),
                        arrayOf(
                            HelpItem.FAQ,
                            HelpItem.VideoTutorial
                        )
                    )
                    (findCachedViewById(ViewIds.helpSecondSectionList) as RecyclerView).adapter = HelpItemAdapter(
                        requireContext(),
                        arrayOf(
                            HelpItem.WifiExtend,
                            HelpItem.Winterizing,
                            HelpItem.Hints
                        )
                    )
                    (findCachedViewById(ViewIds.helpThirdSectionList) as RecyclerView).adapter = HelpItemAdapter(
                        requireContext(),
                        arrayOf(
                            HelpItem.ContactForm,
                            HelpItem.Chat,
                            HelpItem.Phone,
                        )
                    )
                }
                // The inline arrangement moves the contact form into the first section beside
                // inline problem solving, so the contact section keeps only chat and phone, and
                // the middle section becomes media with the inline guide and video.
                UserHelpType.inline -> {
                    (findCachedViewById(ViewIds.helpFirstSectionTitle) as TextView).text =
                        getString(R.string.help_assistance_title)
                    (findCachedViewById(ViewIds.helpSecondSectionTitle) as TextView).text =
                        getString(R.string.help_media_title)
                    (findCachedViewById(ViewIds.helpThirdSectionTitle) as TextView).text =
                        getString(R.string.help_contact_title)
                    (findCachedViewById(ViewIds.helpFirstSectionList) as RecyclerView).adapter = HelpItemAdapter(
                        requireContext(),
                        arrayOf(
                            HelpItem.SolveProblemsInline,
                            HelpItem.ContactForm
                        )
                    )
                    (findCachedViewById(ViewIds.helpSecondSectionList) as RecyclerView).adapter =
                        HelpItemAdapter(
                            requireContext(),
                            arrayOf(
                                HelpItem.InstallationGuideInline,
                                HelpItem.VideoTutorialInline
                            )
                        )
                    (findCachedViewById(ViewIds.helpThirdSectionList) as RecyclerView).adapter =
                        HelpItemAdapter(requireContext(), arrayOf(HelpItem.Chat, HelpItem.Phone))
                }
                // All five assistance and tips items are merged into the first section and contact
                // moves to second place, which frees the third section for the three inline-device
                // items under their own title.
                UserHelpType.ico_inline -> {
                    (findCachedViewById(ViewIds.helpFirstSectionTitle) as TextView).text =
                        getString(R.string.help_assistance_title)
                    (findCachedViewById(ViewIds.helpSecondSectionTitle) as TextView).text =
                        getString(R.string.help_contact_title)
                    (findCachedViewById(ViewIds.helpThirdSectionTitle) as TextView).text =
                        getString(R.string.help_inline_device_assistance_title)
                    (findCachedViewById(ViewIds.helpFirstSectionList) as RecyclerView).adapter =
                        HelpItemAdapter(
                            requireContext(),
                            arrayOf(
                                HelpItem.FAQ,
                                HelpItem.WifiExtend,
                                HelpItem.VideoTutorial,
                                HelpItem.Winterizing,
                                HelpItem.Hints,
                            )
                        )
                    (findCachedViewById(ViewIds.helpSecondSectionList) as RecyclerView).adapter =
                        HelpItemAdapter(
                            requireContext(),
                            arrayOf(HelpItem.ContactForm, HelpItem.Chat, HelpItem.Phone)
                        )
                    (findCachedViewById(ViewIds.helpThirdSectionList) as RecyclerView).adapter =
                        HelpItemAdapter(
                            requireContext(),
                            arrayOf(
                                HelpItem.SolveProblemsInline,
                                HelpItem.InstallationGuideInline,
                                HelpItem.VideoTutorialInline
                            )
                        )
                }
            }
        }
    }

    /**
     * The base cleanup runs first, and the cache is then cleared so it holds no references to the
     * destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
