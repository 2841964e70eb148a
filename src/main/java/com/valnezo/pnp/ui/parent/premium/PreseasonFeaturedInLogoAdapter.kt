package com.valnezo.pnp.ui.parent.premium
