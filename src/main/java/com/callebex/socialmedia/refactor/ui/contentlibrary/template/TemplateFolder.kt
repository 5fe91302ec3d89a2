/*
 * Holds a folder's id and display name.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template

class TemplateFolder(val id: Long, val folderName: String)
