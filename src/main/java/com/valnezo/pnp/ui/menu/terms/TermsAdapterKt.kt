package com.valnezo.pnp.ui.menu.terms
