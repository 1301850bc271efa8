package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.constants.listLevelNo
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class ZWDocument(
    override val children : ZWSectionList = ZWSectionList(),
    var changes : ZWMap<ZWChange>? = null,
    var woww_cmts : ZWMap<CMTS>? = null,
    var revisionCount : ZWCustomField? = null,
    var ibv : ZWCustomField? = null,
    var trackStatus : ZWCustomField? = null,
    var delInsertStyle : ZWCustomField? = null,
    var annotations : ZWCustomField? = null,
    var mappings : ZWCustomField? = null,
    var contentDisabledMetadata: ZWCustomField? = null,
    var documentDisabledMetadata: ZWCustomField? = null,
    var documentDivSize: ZWCustomField? = null,
    override var style : ZWDefaults = ZWDefaults(pageMaster = ZWPageMaster()),
    override val type: String = "DOCUMENT"
): AbstractZWParentNode<ZWSection>(), ZWTextContainer, ZWTableContainer, BaseEventHandler {

    fun createTextBoxSection(
        start: Int = 0,
        end: Int = 0,
        style: ZWTextBoxSectionStyle
    ): ZWTextBoxSection {
        val sec = ZWTextBoxSection(start, end, style)
        // The section takes its node id from the style's sid.
        sec.nodeId = style.sid
        this.appendChild(sec)
        return sec
    }

    fun createTextBoxSection(sid: String): ZWTextBoxSection {
        val sec = ZWTextBoxSection(0, 0, ZWTextBoxSectionStyle(sid))
        this.appendChild(sec)
        return sec
    }

    fun createEndNoteSection(
        start: Int = 0,
        end: Int = 0,
        style: ZWEndNoteSectionStyle
    ): ZWEndNoteSection {
        val sec = ZWEndNoteSection(start, end, style)
        sec.nodeId = style.sid
        this.appendChild(sec)
        return sec
    }

    fun createEndNoteSection(id :String): ZWEndNoteSection {
        val sec = ZWEndNoteSection(id)
        this.appendChild(sec)
        return sec
    }

    fun createFootNoteSection(
        start: Int = 0,
        end: Int = 0,
        style: ZWFootNoteSectionStyle
    ): ZWFootNoteSection {
        val sec = ZWFootNoteSection(start, end, style)
        sec.nodeId = style.sid
        this.appendChild(sec)
        return sec
    }

    fun getListFormat(): ListObj {
        return this.style.listFormat
    }

    // Returns a copy (made by a JSON round trip) of the list's abstract definition,
    // with the list's level and start overrides applied to it.
    fun getListObj(id: String): ListObject? {
        // ignoreUnknownKeys and isLenient let the round trip decode JSON whose keys or values the
        // target class would otherwise reject.
        val instance = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        val numsObj =
            this.style.listFormat.nums?.get(id)?.let { instance.decodeFromString<ZWListNumsObj>(instance.encodeToString(it)) }
        val absId = numsObj?.abstractNumId
        // Ids starting with '#' are looked up in defaultAbstractNums and all others in
        // abstractNums. If the nums entry or its abstract definition is missing, the result is
        // null.
        var absNumObj: ListObject? =
            if (!absId.isNullOrEmpty() && absId[0] == '#') {
                this.style.listFormat.defaultAbstractNums?.get(absId)
                    ?.let { instance.decodeFromString<ListObject>(instance.encodeToString(it)) }
            } else {
                this.style.listFormat.abstractNums?.get(absId)
                    ?.let { instance.decodeFromString<ListObject?>(instance.encodeToString(it)) }
            }

        // A level override replaces the whole level definition, not just single fields of it. The
        // writes go to the decoded copy, never to the stored definition.
        if (numsObj?.levelOverride?.level0 != null) {
            absNumObj?.level0 = numsObj.levelOverride?.level0
        }
        if (numsObj?.levelOverride?.level1 != null) {
            absNumObj?.level1 = numsObj.levelOverride?.level1
        }
        if (numsObj?.levelOverride?.level2 != null) {
            absNumObj?.level2 = numsObj.levelOverride?.level2
        }
        if (numsObj?.levelOverride?.level3 != null) {
            absNumObj?.level3 = numsObj.levelOverride?.level3
        }
        if (numsObj?.levelOverride?.level4 != null) {
            absNumObj?.level4 = numsObj.levelOverride?.level4
        }
        if (numsObj?.levelOverride?.level5 != null) {
            absNumObj?.level5 = numsObj.levelOverride?.level5
        }

        if (numsObj?.levelOverride?.level6 != null) {
            absNumObj?.level6 = numsObj.levelOverride?.level6
        }
        if (numsObj?.levelOverride?.level7 != null) {
            absNumObj?.level7 = numsObj.levelOverride?.level7
        }
        if (numsObj?.levelOverride?.level8 != null) {
            absNumObj?.level8 = numsObj.levelOverride?.level8
        }
        // Start overrides run after the level overrides, so they change the start of whichever
        // level ends up in place, including a replaced one. Only startsWith is copied. An override
        // for a level the definition lacks is dropped.
        if (numsObj?.startOverride?.level0 != null) {
            if (absNumObj?.level0 != null) {
                absNumObj?.level0?.startsWith = numsObj.startOverride?.level0?.startsWith
            }
        }
        if (numsObj?.startOverride?.level1 != null) {
            if (absNumObj?.level1 != null) {
                absNumObj?.level1?.startsWith = numsObj.startOverride?.level1?.startsWith
            }
        }
        if (numsObj?.startOverride?.level2 != null) {
            if (absNumObj?.level2 != null) {
                absNumObj?.level2?.startsWith = numsObj.startOverride?.level2?.startsWith
            }
        }
        if (numsObj?.startOverride?.level3 != null) {
            if (absNumObj?.level3 != null) {
                absNumObj?.level3?.startsWith = numsObj.startOverride?.level3?.startsWith
            }
        }
        if (numsObj?.startOverride?.level4 != null) {
            if (absNumObj?.level4 != null) {
                absNumObj?.level4?.startsWith = numsObj.startOverride?.level4?.startsWith
            }
        }
        if (numsObj?.startOverride?.level5 != null) {
            if (absNumObj?.level5 != null) {
                absNumObj?.level5?.startsWith = numsObj.startOverride?.level5?.startsWith
            }
        }
        if (numsObj?.startOverride?.level6 != null) {
            if (absNumObj?.level6 != null) {
                absNumObj?.level6?.startsWith = numsObj.startOverride?.level6?.startsWith
            }
        }
        if (numsObj?.startOverride?.level7 != null) {
            if (absNumObj?.level7 != null) {
                absNumObj?.level7?.startsWith = numsObj.startOverride?.level7?.startsWith
            }
        }
        if (numsObj?.startOverride?.level8 != null) {
            if (absNumObj?.level8 != null) {
                absNumObj?.level8?.startsWith = numsObj.startOverride?.level8?.startsWith
            }
        }
        return absNumObj;
    }

    fun getListBulletObj(bulletId: Int?): ZWNumPicBulletStyle? {
        val instance = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        // This is a copy made by a JSON round trip, so callers can change it without touching the
        // stored bullet style. A null bulletId is looked up under the key "null".
        val bulletObj =
            this.style.listFormat.numPicBullets?.get("$bulletId")
                ?.let { instance.decodeFromString<ZWNumPicBulletStyle?>(instance.encodeToString(it)) }
        return bulletObj;
    }

    /**
     * This is the entry as stored, with no overrides applied and no abstract definition resolved.
     */
    fun getRawNumObj(listId: String): ZWListNumsObj? {
        var numObj: ZWListNumsObj? = this.style.listFormat.nums?.getElement(listId);
        return numObj
    }

    /**
     * Unlike getListObj, this applies no level or start overrides. A '#' prefix selects
     * defaultAbstractNums, and an empty id goes to abstractNums.
     */
    fun getRawAbsListObj(absId: String?): ListObject? {
        if (absId == null)
            return null
        else if (!absId.isNullOrEmpty() && absId[0] == '#') {
            val listDefaultObj = this.style.listFormat.defaultAbstractNums?.get(absId)
                ?.clone()
            return listDefaultObj
        } else {
            if (this.style.listFormat.abstractNums?.get(absId) != null) {
                val listDefaultObj = this.style.listFormat.abstractNums?.get(absId)?.clone()
                return listDefaultObj
            } else {
                return null
            }
        }
    }

    fun getListChar(listId: Int, level: Int): String? {
        var c: String? = null
        val listObj = this.getListObj(listId.toString())
        // A negative level or an unknown list id gives null.
        if (listObj !== null && level >= 0) {
            c = listObj["level$level"].c
            // With no explicit character, types up to 4 get a trailing dot. For example, level 2
            // gives listLevelNo[2] + ".", while higher types give listLevelNo[2] alone.
            if (c === null) {
                if (listObj["level$level"].type <= 4)
                    c = listLevelNo[level] + "."
                else
                    c = listLevelNo[level].toString()
            }
        }
        return c
    }

    fun getListType(id: Int, level: Int): Int? {
        var type: Int? = null
        val listObj = this.getListObj(id.toString())
        // The result is null when the list id or the level is not found. The level's type reflects
        // any level override in the list.
        if (listObj != null && listObj["level$level"] != null){
            type = listObj["level$level"].type
        }
        return type
    }
}
