/*
 * Walks a fixed directory tree breadth first and sets the last-modified time of every file and
 * subfolder below it to the current clock time. main collects entries through segregateFiles,
 * which splits one directory's children into files and everything else and returns them in a
 * FileVO. Files are stamped first, then folders.
 */
package com.velrerio.woqukaiche.xrk;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 把目录下所有文件和文件夹的修改时间设为当前时间
 */
public class ModifyAll {

    public static void main(String[] args) throws IOException {

        List<File> folders = new ArrayList<File>();
        List<File> filesInFolder = new ArrayList<File>();

        FileVO rootFolderVO = segregateFiles(new File("I:\\Cloud\\MyWoquKaiche"));

        filesInFolder.addAll(rootFolderVO.getFileList());

        folders.addAll(rootFolderVO.getFolderList());

        // folders grows while this loop runs, so its size is re-read on each pass and every newly
        // found subfolder is scanned later; for example, a root holding A, where A holds B, gives
        // folders [A], then [A, B], and then B is scanned.
        for(int i=0;i<folders.size();i++) {
            FileVO fVO = segregateFiles(folders.get(i));

            filesInFolder.addAll(fVO.getFileList());
            folders.addAll(fVO.getFolderList());
        }

        for(int j=0;j<filesInFolder.size();j++) {


            //模拟修改时间,并制定时间
            long currentDate =  new Date().getTime();
            System.out.println("Setting Time For "+ filesInFolder.get(j) + " \nas " + currentDate);
            filesInFolder.get(j).setLastModified(currentDate);
        }

        // The root itself is never added to folders, so its own time is left as it is.
        for(int j=0;j<folders.size();j++) {
            //模拟修改时间,并制定时间
            long currentDate =  new Date().getTime();
            folders.get(j).setLastModified(currentDate);
        }

        System.out.println("Succesfully Modified..!!!");
    }


    public static FileVO segregateFiles(File file){
        List<File> folders = new ArrayList<File>();
        List<File> filesInFolder = new ArrayList<File>();
        File[] fileNames = file.listFiles();
        // Anything that is not a regular file, such as a directory, goes to folders.
        for(int i = 0; i < fileNames.length; i++)  {
            if(fileNames[i].isFile()) {
                filesInFolder.add(fileNames[i]);
            } else {
                folders.add(fileNames[i]);
            }
            System.out.println(fileNames[i]);
        }

        return new FileVO(filesInFolder,folders);
    }

    public static class FileVO {
        List<File> fileList = new ArrayList<File>();
        List<File> folderList = new ArrayList<File>();

        public FileVO(List<File> fileList, List<File> folderList) {
            this.fileList = fileList;
            this.folderList = folderList;
        }

        public List<File> getFileList() {
            return fileList;
        }

        public void setFileList(List<File> fileList) {
            this.fileList = fileList;
        }

        public List<File> getFolderList() {
            return folderList;
        }

        public void setFolderList(List<File> folderList) {
            this.folderList = folderList;
        }
    }
}
