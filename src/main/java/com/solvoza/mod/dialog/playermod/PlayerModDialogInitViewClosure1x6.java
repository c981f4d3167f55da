package com.solvoza.mod.dialog.playermod;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Plain vertical LinearLayoutManager; adds no behaviour beyond the constructor.
 */
public final class PlayerModDialogInitViewClosure1x6 extends LinearLayoutManager
{
    public PlayerModDialogInitViewClosure1x6(Context context)
    {
        super(context);
    }
}
