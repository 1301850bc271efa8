/*
 * Lists the sixteen kinds a DCAutoField can take as its fieldType.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

enum class DCAutoFieldType {
    PAGE, PAGE_COUNT, SECTION_PAGES,
    DATE, TIME, CREATE_DATE, SAVE_DATE, PRINT_DATE, EDIT_TIME,
    FILE_NAME, AUTHOR, LAST_SAVED_BY, DOC_VERSION,
    USER_EMAIL, USER_FIRST_NAME, USER_LAST_NAME,
}
