/*
 * Models a list block in the document tree. It owns list paragraphs in a linked list. Before
 * appending a styled item, it rewrites the document-level list definition for its listId. Each
 * create*ListItem method builds a ZWListLevel for its bullet kind and passes it to
 * updateBodyFormat, which clones the current definition, replaces one level and hands the result
 * to the section's listObjectFiller. Image bullets also keep their raw bytes in imageBytes.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletImageStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.docTree.styles.bodyFormat.defaultListAsJson
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.ListCreation
import com.zoho.writer.utils.Utils

class ZWList @JvmOverloads constructor(val listId: Int, listType: ListType = ListType.unorderedList,headingType: Int): ZWChild<ZWRun>(), ZWBodyStyle {
    override val type = "list"
    override val children = ZWDoublyLinkedList<ZWListParagraph>()
    override var start: Int = 0
    override var end: Int = 0
    override val style: ZWStyle = ZWListParaStyle(ZWListStyleData(listId, 0))
    val imageBytes = ZWArrayList<ZWImage>()
    /**
     * The public createListItem copies this value onto each item's style.hd unless it equals 105.
     * The private overload ignores it and uses its own argument instead.
     */
    private var headingType = headingType
    /**
     * Concatenates the content of every node in allChildren, in order; an empty list yields an
     * empty string.
     */
    override val contentString: String
        get() {
            val builder = StringBuilder()
            allChildren.forEach {
                builder.append(it.contentString)
            }
            return builder.toString()
        }

    @JvmOverloads
    fun createListItem(listLevel: ListLevel = ListLevel.level0, withoutIndentation:Boolean = false): ZWListParagraph {
        val listItem = if(withoutIndentation) ZWListParagraph(0, 0, ZWListParaStyle(ZWListStyleData(listId, listLevel.value))) else ZWListParagraph(listId, listLevel)
        // With 105 the item's hd is left untouched; any other value, for example 2, is written to
        // the item's style.hd.
        if(headingType != 105) { //type headings is not 105
            listItem.style.hd = headingType
        }
        children
        children.add(listItem)
        // Links the item back to this list; the returned instance is the one now at the end of
        // children.
        listItem.parentNode = this
        return listItem
    }

    /**
     * Replaces the body-format definition for listId with the given ListObject, always passing
     * ListType.disc whatever the content. Does nothing when the list has no section.
     */
    fun updateLevelOrder(level: ListObject){
        section?.run{
            listObjectFiller(ListCreation.Custom(listId, level, ListType.disc, null, true))
        }
    }

    @JvmOverloads
    private fun createListItem(listLevel: ListLevel, headingType: Int, withoutIndentation:Boolean = false): ZWListParagraph {
        val listItem = if(withoutIndentation) ZWListParagraph(0, 0, ZWListParaStyle(ZWListStyleData(listId, listLevel.value))) else ZWListParagraph(listId, listLevel)
        if(headingType != 105) { //type headings is not 105
            listItem.style.hd = headingType
        }
        children
        children.add(listItem)
        listItem.parentNode = this
        return listItem
    }

    @JvmOverloads
    fun createBasicListItem(listLevel: ListLevel = ListLevel.level0, withoutIndentation:Boolean = false, listType:ListType): ZWListParagraph {
        // Any other type value, for example 5, 9 or 10, fails with IllegalStateException before
        // the document is changed.
        check(arrayOf(0,1,2,3,4,6,7,8,11).contains(listType.value)) { "ERROR!! Expecting an Basic List Type with value 0,1,2,3,4,6,7,8 or 11" } // list type record is valid


        //update the bodyformat
        val newlevel = ZWListLevel(listType.value)
        updateBodyFormat(listType,listLevel,newlevel)

        return createListItem(listLevel, 105, withoutIndentation)
    }

    private fun updateBodyFormat(listType: ListType,listLevel:ListLevel,newlevel: ZWListLevel, numPicBulletData: ZWNumPicBulletStyle? = null) {

        // Requires the list to sit in a section whose parent is a ZWDocument; otherwise this cast
        // throws.
        val listJson = (section?.parent as ZWDocument).style.listFormat
        var abstId:String? = listJson.nums?.get(listId.toString())?.abstractNumId

        // ids prefixed with '#' refer to the default list definitions
        val bodyList: ListObject?
        if (abstId != null && abstId[0] == '#') {
            // A '#'-prefixed id such as '#3' names a shared default definition; abstId is then set
            // to null, so listObjectFiller receives no abstract id.
            bodyList = listJson.defaultAbstractNums?.get(abstId)
            abstId = null
        } else {
            bodyList = listJson.abstractNums?.get(abstId)
        }

        // fall back to the default definition of this list type
        val level = (bodyList ?: defaultListAsJson.defaults["#${listType.value}"] ?: ListObject()).clone()

        // Only the requested level, keyed by its enum name such as level0, is replaced; the other
        // levels keep their values.
        level?.set(listLevel.name, newlevel)

        //update body format
        section?.listObjectFiller(ListCreation.Custom(listId, level, listType, numPicBulletData, true, listLevel.name, abstId))
    }

    @JvmOverloads
    fun createSymbolListItem(listLevel: ListLevel = ListLevel.level0, withoutIndentation: Boolean = false, character: String): ZWListParagraph {
        val listType = ListType.symbol

        // The fifth argument carries the caller's bullet character; the other settings are null or
        // 0.
        val newlevel = ZWListLevel(
            ListType.symbol.value,
            null,
            0,
            null,
            character
        )
        updateBodyFormat(listType,listLevel,newlevel)
        return createListItem(listLevel, 105, withoutIndentation)
    }

    @JvmOverloads
    fun createImageListItem(
        pngImage: ByteArray,
        imageExtension: String,
        listLevel: ListLevel = ListLevel.level0,
        withoutIndentation: Boolean = false,
        ht:Float=24.0f,
        wid:Float=19.0f
    ): ZWListParagraph {

        val listType = ListType.image

        // A random 7-character name builds the media path, so extension png gives
        // media/<name>.png. The same name is stored with the bytes in imageBytes, so the stored
        // image and the bullet's src match.
        val imageName = Utils.getRandomString(7)
        val src = "media/$imageName.$imageExtension"
        val numPicBulletData = ZWNumPicBulletStyle(
            ZWBulletImageStyle(src, ht, wid),
            null
        )

        imageBytes.add(ZWImage(pngImage, ht, wid, imageExtension, imageName))

        val newlevel = ZWListLevel(
            ListType.image.value,
            null,
            0,
            null,
            null,
            Utils.getRandomNumber(8)
        )

        updateBodyFormat(listType,listLevel,newlevel,numPicBulletData)

        return createListItem(listLevel, 105, withoutIndentation)

    }


    @JvmOverloads
    fun createDefaultImageListItem(
        listLevel: ListLevel = ListLevel.level0,
        withoutIndentation: Boolean = false,
        bulletNumber: Int,
        ht:Float=24.0f,
        wid:Float=19.0f
    ): ZWListParagraph {
        // Values outside 1..24, such as 0 or 25, throw IllegalStateException. The source stays
        // empty, bulletNumber is stored in the bullet style instead, and nothing is added to
        // imageBytes.
        check(bulletNumber in 1..24) { "ERROR! required bulletNumber in range 1 to 24, instead got '$bulletNumber' " }

        val listType = ListType.image

        val numPicBulletData = ZWNumPicBulletStyle(
            ZWBulletImageStyle("", ht, wid),
            bulletNumber
        )

        val newlevel = ZWListLevel(
            ListType.image.value,
            null,
            0,
            null,
            null,
            Utils.getRandomNumber(8)
        )
        updateBodyFormat(listType,listLevel,newlevel, numPicBulletData)
        return createListItem(listLevel, 105, withoutIndentation)
    }

    /**
     * The parameter shadows the listId property, so any list's definition can be read. Ids with
     * '#' are read from the default map and others from the custom map; the result is null when
     * that map lacks the id.
     */
    fun getListLevelData(listId: Int): ListObject? {
        val listJson = (section?.parent as ZWDocument).style.listFormat
        val listNumObj = listJson.nums?.get(listId.toString())
        listNumObj?.run {

            // check if the numId from list is a standard numId or not (with # prefix)
            abstractNumId?.run {
                val bodyListDefinition = if(startsWith("#"))
                    listJson.defaultAbstractNums?.get(this)
                else
                    listJson.abstractNums?.get(this)

                // This return leaves the whole function, not just the run block, so the throw
                // below is reached only when the nums entry or its abstractNumId is null.
                return bodyListDefinition
            }
        }
        throw IllegalStateException("list id not found")
    }

    override fun clone(deep: Boolean): ZWList {
        // Returns this same instance for both deep and shallow requests; no copy is made.
        return this
    }
}
