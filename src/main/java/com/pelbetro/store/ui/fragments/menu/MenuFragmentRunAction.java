/*
 * Runnable that calls one MenuFragment method, fixed by the id given at construction.
 */
package com.pelbetro.store.ui.fragments.menu;

// Runs one of the fragment's posted actions, chosen by id.
public final class MenuFragmentRunAction implements Runnable {
   public final int id;
   public final MenuFragment fragment;

   public MenuFragmentRunAction(MenuFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.id) {
      case 0:
         this.fragment.resetMainElevation();
         return;
      // Every id other than 0, including negatives, runs setupToolbar.
      default:
         this.fragment.setupToolbar();
         return;
      }
   }
}
