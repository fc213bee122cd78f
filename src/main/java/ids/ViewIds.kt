/*
 * Names the Help screen's three title-and-list id pairs.
 */
package ids

import fr.garbelix.ico.icomanager.R

/**
 * The ids of the Help screen's views.
 */
object ViewIds {
    val helpFirstSectionTitle = R.id.helpFirstSectionTitle
    val helpFirstSectionList = R.id.helpFirstSectionList
    val helpSecondSectionTitle = R.id.helpSecondSectionTitle
    val helpSecondSectionList = R.id.helpSecondSectionList
    val helpThirdSectionTitle = R.id.helpThirdSectionTitle
    val helpThirdSectionList = R.id.helpThirdSectionList
}
