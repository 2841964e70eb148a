package com.valnezo.pnp.ui.kidsCorner.singingLessons
