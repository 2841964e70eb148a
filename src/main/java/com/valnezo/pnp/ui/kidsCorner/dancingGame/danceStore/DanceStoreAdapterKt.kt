package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore
