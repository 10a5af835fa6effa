package com.brabeza.ui;

import java.io.File;
import java.io.FilenameFilter;

/******************************************************************************
* CanonicalPathFilter
* Used by FileBrowser
*****************************************************************************/
class CanonicalPathFilter implements FilenameFilter {
  final FileBrowser owner;

  CanonicalPathFilter( FileBrowser owner ) {
    this.owner=owner;
  }

  /**
   * Directories are always accepted; a file is accepted if its canonical
   * path passes the owner's filter.
   */
  public boolean accept( File dir, String name ) {
    File ff = new File( dir, name );
    /* given a dir and filename, forms the File and return if its a dir */
    if ( ff.isDirectory() ) {
      return true;
    }
    /* if a file, then check its canonical path against the filter */
    String filename = null;
    try {
      filename = ff.getCanonicalPath();
    }
    catch ( Exception e ) {
      return false;
    }
    if ( AppContext.fileFilterFor( owner.extensions ).accepts( filename ) ) {
       return true;
    }
    return false;
  }
}
