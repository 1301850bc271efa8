/*
 * Domain kinds for a link; each one's string is what ZWShapeNVDLinkDomain's setter writes into
 * type.
 */
package com.zoho.writer.docTree.styles

public enum class ZWShapeNVDLinkDomainType(public val value: String) {
    NoDomain("NO_DOMAIN_TYPE"),
    AllowedDomain("ALLOWED_DOMAIN"),
    IamTrustedDomain("IAM_TRUSTED_DOMAIN"),
    UserDomain("USER_DOMAIN")
}
