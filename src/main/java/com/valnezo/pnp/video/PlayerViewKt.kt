package com.valnezo.pnp.video
