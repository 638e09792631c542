package com.weldaza.fma

import org.koin.dsl.module

/** What the screens inject. */
val appModule = module {
}
