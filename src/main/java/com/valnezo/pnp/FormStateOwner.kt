/*
 * An empty abstract base type with no members, so it can be used only through subclasses.
 */
package com.valnezo.pnp

abstract class FormStateOwner
