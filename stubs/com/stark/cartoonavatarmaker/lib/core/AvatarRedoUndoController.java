package com.stark.cartoonavatarmaker.lib.core;

import stark.common.basic.redo.RedoUndoController;

/** Stand-in for the maker's avatar library: the history of avatar snapshots. */
public class AvatarRedoUndoController extends RedoUndoController<AvatarTemplatePart> {
}
