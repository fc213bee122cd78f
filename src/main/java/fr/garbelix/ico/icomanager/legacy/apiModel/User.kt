package fr.garbelix.ico.icomanager.legacy.apiModel

/**
 * The signed-in user.
 */
data class User(val userHelpType: UserHelpType)
