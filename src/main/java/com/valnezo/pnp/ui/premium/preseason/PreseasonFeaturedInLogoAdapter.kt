package com.valnezo.pnp.ui.premium.preseason
