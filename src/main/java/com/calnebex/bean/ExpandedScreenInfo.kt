/*
 * Declares an empty class with no properties or constructor parameters.
 */
package com.calnebex.bean

class ExpandedScreenInfo(){
}
