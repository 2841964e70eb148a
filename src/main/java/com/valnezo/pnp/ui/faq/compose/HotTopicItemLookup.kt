package com.valnezo.pnp.ui.faq.compose

import com.valnezo.pnp.data.faq.FaqArticle

class HotTopicItemLookup(val items: List<FaqArticle>) : (Int) -> Any? {
    // Items carry no content type; the lookup only checks the index
    override fun invoke(index: Int): Any? {
        items[index]
        // Null gives every hot-topic item the same content type, as Compose's default does.
        return null
    }
}
