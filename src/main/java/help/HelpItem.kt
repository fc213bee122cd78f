/*
 * Each constant carries a string resource id, not text, which HelpItemAdapter resolves for
 * display. The test's expectations show that each help type lists its own subset of these
 * constants in its own order, so declaration order is not screen order.
 */
package help

import fr.garbelix.ico.icomanager.R

/**
 * The help items that the Help screen lists, each with its title.
 */
enum class HelpItem(val title: Int) {
    FAQ(R.string.help_faq_title),
    VideoTutorial(R.string.help_video_tutorial_title),
    WifiExtend(R.string.help_wifi_extend_title),
    Winterizing(R.string.help_winterizing_title),
    Hints(R.string.help_hints_title),
    ContactForm(R.string.help_contact_form_title),
    Chat(R.string.help_chat_title),
    Phone(R.string.help_phone_title),
    SolveProblemsInline(R.string.help_solve_problems_inline_title),
    InstallationGuideInline(R.string.help_installation_guide_inline_title),
    VideoTutorialInline(R.string.help_video_tutorial_inline_title),
}
