package com.britefen.user.data.api

/** Injected by the repositories; no call of it is made. */
interface UserActivityService
