/*
 * Maps a start destination to the tab page to open and, for content destinations, to the tab
 * inside that page.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.ui.main.compose.StartDestination
import com.valnezo.pnp.ui.store.compose.ContentTab

/**
 * With the new bottom bar the four store-like destinations share ContentPage, e.g. CallStore gives
 * ContentPage instead of CallStorePage; toContentTab then selects the tab.
 */
fun StartDestination.toPage(isNewBottomBarEnabled: Boolean): TabsAdapter.Page = when (this) {
    is StartDestination.Home -> TabsAdapter.Page.HomePage
    is StartDestination.MyPersoList -> TabsAdapter.Page.MyCreationsPage
    is StartDestination.VideoStore -> if (isNewBottomBarEnabled) TabsAdapter.Page.ContentPage else TabsAdapter.Page.VideoStorePage
    is StartDestination.CallStore -> if (isNewBottomBarEnabled) TabsAdapter.Page.ContentPage else TabsAdapter.Page.CallStorePage
    is StartDestination.BedTimeAiStory -> if (isNewBottomBarEnabled) TabsAdapter.Page.ContentPage else TabsAdapter.Page.BedTimeStoryPage
    is StartDestination.AiConversation -> if (isNewBottomBarEnabled) TabsAdapter.Page.ContentPage else TabsAdapter.Page.ConversationPage
}

/**
 * Null for Home and MyPersoList, which have their own pages rather than a content tab.
 */
fun StartDestination.toContentTab(): ContentTab? = when (this) {
    is StartDestination.VideoStore -> ContentTab.VIDEOS
    is StartDestination.CallStore -> ContentTab.CALLS
    is StartDestination.BedTimeAiStory -> ContentTab.STORIES
    is StartDestination.AiConversation -> ContentTab.TALK_TO_SANTA
    is StartDestination.MyPersoList, is StartDestination.Home -> null
}
