/*
 * Classifies attachment file-type strings as document or image by exact, case-sensitive comparison
 * with fixed lists; empty or null input is neither. AttachmentHelper relies on both checks to
 * split an item's attachments into images and documents and to pick a document icon.
 */
package app.notify.file;

import android.text.TextUtils;

public  class FileTypeUtils {

    /**
     * Accepts docx, txt, xls, doc, ppt, pptx, xlsx and wps in lower case only, so "DOCX" or ".doc"
     * return false.
     */
    public static boolean isDocumentFile(String fileType){
        if (TextUtils.isEmpty(fileType)){
            return false;
        }else {
            boolean isFileType=false;
            if (!TextUtils.isEmpty(fileType)&&fileType.equals("docx")){
                isFileType=true;
            }else if (fileType.equals("txt")){
                isFileType=true;
            }else if (fileType.equals("xls")){
                isFileType=true;
            }else if (fileType.equals("doc")){
                isFileType=true;
            }else if (fileType.equals("ppt")){
                isFileType=true;
            }else if (fileType.equals("pptx")){
                isFileType=true;
            }else if (fileType.equals("xlsx")){
                isFileType=true;
            }else if (fileType.equals("wps")){
                isFileType=true;
            }
            return isFileType;
        }

    }


    /**
     * png, gif, webp and jpeg are accepted in both lower and upper case, but jpg and bmp only in
     * lower case, so "JPG" returns false.
     */
    public static boolean isImageFile(String fileType){
        if (TextUtils.isEmpty(fileType)){
            return false;
        }else {
            boolean isFileType=false;
            if (!TextUtils.isEmpty(fileType)&&fileType.equals("PNG")){
                isFileType=true;
            }else if (fileType.equals("png")){
                isFileType=true;
            }else if (fileType.equals("jpeg")){
                isFileType=true;
            }else if (fileType.equals("gif")){
                isFileType=true;
            }else if (fileType.equals("GIF")){
                isFileType=true;
            }else if (fileType.equals("jpg")){
                isFileType=true;
            }else if (fileType.equals("webp")){
                isFileType=true;
            }else if (fileType.equals("WEBP")){
                isFileType=true;
            }else if (fileType.equals("JPEG")){
                isFileType=true;
            }else if (fileType.equals("bmp")){
                isFileType=true;
            }
            return isFileType;
        }

    }

}
