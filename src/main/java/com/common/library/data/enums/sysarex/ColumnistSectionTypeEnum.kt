package com.common.library.data.enums.sysarex

/**
 * The names are the sectionType values of ColumnistListV3.asp.
 */
enum class ColumnistSectionTypeEnum {
    AuthorOfDay, AuthorOfInternetDay, AllAuthors, AllInternetAuthors, podcastler
}
