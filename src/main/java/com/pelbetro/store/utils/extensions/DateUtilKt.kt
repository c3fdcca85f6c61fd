package com.pelbetro.store.utils.extensions
