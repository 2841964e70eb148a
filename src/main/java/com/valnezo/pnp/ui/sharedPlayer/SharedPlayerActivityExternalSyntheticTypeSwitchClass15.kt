package com.valnezo.pnp.ui.sharedPlayer
