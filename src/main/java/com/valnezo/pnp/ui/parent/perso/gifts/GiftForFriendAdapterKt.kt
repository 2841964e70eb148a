package com.valnezo.pnp.ui.parent.perso.gifts
