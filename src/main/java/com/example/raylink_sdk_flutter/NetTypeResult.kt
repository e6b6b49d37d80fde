package com.example.raylink_sdk_flutter

/**
 * Result object the native getNatType builds and returns.
 */
class NetTypeResult
