/*
 * Help types that select HelpFragment's section titles and item lists.
 */
package fr.garbelix.ico.icomanager.legacy.apiModel

enum class UserHelpType {
    default_,
    ico,
    inline,
    ico_inline,
}
