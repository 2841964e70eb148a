/*
 * Holds the localized path fragments that the deeplink delegate matches by substring to pick the
 * video or call store.
 */
package com.valnezo.pnp.ui.main

val videosCatalogDeeplinks = setOf(
    "santa-app",
    "es/aplicacion-papa-noel",
    "fr/application-mobile-pere-noel",
    "it/app-babbo-natale",
    "santa-video",
    "es/videos-de-papa-noel",
    "fr/video-pere-noel",
    "it/videomessaggio-babbo-natale",
)

val callsCatalogDeeplinks = setOf(
    "call-from-santa",
    "llamada-de-papa-noel",
    "appel-pere-noel",
    "chiamate-babbo-natale",
)
