package com.telbenor.serviceindia.utils

/** Kinds of notification content: plain text, an image, a document or a video link. */
enum class MediaType {
    TEXT, IMAGE, DOC, VIDEO
}
