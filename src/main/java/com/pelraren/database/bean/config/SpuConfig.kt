/*
 * Holds settings for one SPU: text fields, image names and seven optional Scene slots. The image
 * names come in thumbnail, medium and large sizes, and each size has dark, outline and
 * outline-dark variants. It is a plain class, not a data class, so equality is identity and there
 * is no copy().
 */
package com.pelraren.database.bean.config

class SpuConfig {
    /**
     * Stays 0 unless set, so 0 can mean not filled in.
     */
    var id = 0
    var abbr: String? = null
    var image: String? = null
    var pelrarenProductName: String? = null
    var spuName: String? = null
    var name: String? = null
    var vCode: String? = null
    var thumbnail: String? = null
    var thumbnailDark: String? = null
    var thumbnailOutline: String? = null
    var thumbnailOutlineDark: String? = null
    var mediumImage: String? = null
    var mediumImageDark: String? = null
    var mediumImageOutline: String? = null
    var mediumImageOutlineDark: String? = null
    var largeImage: String? = null
    var largeImageDark: String? = null
    var largeImageOutline: String? = null
    var largeImageOutlineDark: String? = null
    /**
     * Each slot may be null, and so may every field inside a Scene, so readers need two levels of
     * null checks.
     */
    var openScene: Scene? = null
    var sleepScene: Scene? = null
    var wakeScene: Scene? = null
    var closeScene: Scene? = null
    var restartClosingScene: Scene? = null
    var restartStartingScene: Scene? = null
    var mainScene: Scene? = null

    override fun toString(): String {
        // Prints only the text fields. It leaves out id, the image names and the scenes.
        return "SpuConfig(" +
                "abbr=$abbr, " +
                "pelrarenProductName=$pelrarenProductName, " +
                "spuName=$spuName, " +
                "name=$name, " +
                "vCode=$vCode"
    }
}
