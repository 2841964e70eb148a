package com.valnezo.pnp.ui.pronunciation
