// Stand-in for com.shockwave.pdfium.PdfDocument (pdfium-android, native): only the document meta data the viewer hands out.
package com.shockwave.pdfium;

public class PdfDocument {
    private PdfDocument() {
    }

    /** Document information fields; "" where the document has none. */
    public static class Meta {
        String title = "";
        String author = "";
        String subject = "";
        String keywords = "";
        String creator = "";
        String producer = "";
        String creationDate = "";
        String modDate = "";

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreator() {
            return creator;
        }

        public String getProducer() {
            return producer;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getModDate() {
            return modDate;
        }
    }
}
