package com.valnezo.pnp.ui.main
