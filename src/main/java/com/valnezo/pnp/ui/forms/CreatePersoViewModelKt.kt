package com.valnezo.pnp.ui.forms
