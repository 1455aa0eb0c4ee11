package com.telbenor.serviceindia.utils

/** Kinds of notification content: plain text, an image, a document or a video link. */
enum class MediaType(val type: Int) {
    TEXT(0), IMAGE(1), DOC(2), VIDEO(3)
}
