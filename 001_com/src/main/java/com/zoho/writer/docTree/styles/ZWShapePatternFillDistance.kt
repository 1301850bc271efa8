package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("distance")
data class ZWShapePatternFillDistance @JvmOverloads constructor( // 패턴 채우기 거리
	var left: Float? = null, // 가로 거리
	var top: Float? = null // 세로 거리
)
