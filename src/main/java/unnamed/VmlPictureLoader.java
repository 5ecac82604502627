/*
 * Maps VML shape ids in an OPC package to the image parts their imagedata elements point to, and
 * optionally to spreadsheet cell anchors read from ClientData. One shared instance holds the maps.
 * The first loadPicture call reads every vmlDrawing part related to the given main part, and later
 * calls only look up the shapeId. getAnchor serves anchors from that same read, and clear resets
 * the state so the next loadPicture reads again; until then the earlier maps are reused whatever
 * package or part is passed.
 */
package unnamed;

import app.office.model.sheet.drawing.anchor.AnchorPoint;
import app.office.model.sheet.drawing.anchor.ShapeAnchor;

import com.office.viewer.poi.dom4j.io.SAXReader;
import com.office.viewer.poi.openxml4j.exceptions.InvalidFormatException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xml.sax.InputSource;

public class VmlPictureLoader {
    
    /**
     * Set while reading; a non-null value is what makes loadPicture skip the read.
     */
    public DocumentPart vmlPart;
    /**
     * Maps a shape key to the relationship id in imagedata's relid attribute; shapeParts holds,
     * under the same key, the drawing part that relationship belongs to.
     */
    public Map<String, String> shapeRelIds;
    public Map<String, ShapeAnchor> anchors;
    private Map<String, DocumentPart> shapeParts;
    
    public static VmlPictureLoader INSTANCE = new VmlPictureLoader();
    public static VmlPictureLoader getInstance() {
        return INSTANCE;
    }
    
    /**
     * <p>Gets the image part that the VML shape with the given id points to.
     * The VML drawing parts of the given part are read on first use.</p>
     * 
     * @return the image part, or null if none is found.
     * @throws InvalidFormatException 
     * @throws IOException 
     */
    public DocumentPart loadPicture(OpcPackage pack, DocumentPart mainDocumentPart, String shapeId, Boolean loadAnchors) throws InvalidFormatException, IOException {
        // Reading happens on the first call only; later calls just look up the cached maps.
        // vmlPart is left holding the last part read, and the relationship lookup at the end
        // resolves against the part each shape was read from.
        if (vmlPart == null) {
            Iterator<Relationship> it = mainDocumentPart.getRelationshipsByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing").iterator();
            vmlParts:
            while (it.hasNext()) {
                Relationship r = it.next();
                // Every relationship is visited and vmlPart ends as the last target, so if that
                // last target does not resolve to a part, the next call reads all parts again.
                vmlPart = pack.getPart(r.getTargetUri());
                if (vmlPart != null) {
                    SAXReader xmlReader = new SAXReader();
                    // Each external entity reference resolves to empty input instead of being
                    // loaded from its system id.
                    xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                    InputStream in = vmlPart.getInputStream();
                    try {
                    XmlElement rootEle = xmlReader.read(in).getRootElement();
                    if (rootEle != null) {
                        // Created once and shared by every part read in this pass.
                        if (shapeRelIds == null) {
                            shapeRelIds = new Hashtable<String, String>();
                            shapeParts = new Hashtable<String, DocumentPart>();
                        }
                        
                        // Anchors are collected only when the reading call asks for them; a later
                        // call with loadAnchors true finds the parts already read and gets no
                        // anchors.
                        if (loadAnchors && anchors == null) {
                            anchors = new Hashtable<String, ShapeAnchor>();
                        }
                        
                        List<XmlElement> lstShapes = (List<XmlElement>) rootEle.elements("shape");
                        for (XmlElement shape : lstShapes) {
                            XmlElement imageDataEle = shape.element("imagedata");
                            if (imageDataEle != null) {
                                String spid = shape.attributeValue("spid");
                                if (loadAnchors) { // for mapping with shape
                                    if (spid == null) {
                                        spid = shape.attributeValue("id");
                                    }
                                    
                                    if (spid != null && spid.length() > 8) {
                                        // With anchors requested, the key is the id minus its
                                        // first eight characters, e.g. an id abcdefgh12 is stored
                                        // under 12, and only a shapeId in that shortened form
                                        // finds it.
                                        String key = spid.substring(8);
                                        shapeRelIds.put(key, imageDataEle.attributeValue("relid"));
                                        shapeParts.put(key, vmlPart);
                                        
                                        // add anchor
                                        XmlElement clientDataEle = shape.element("ClientData");
                                        if (clientDataEle != null) {
                                            XmlElement anchorEle = clientDataEle.element("Anchor");
                                            if (anchorEle != null) {
                                                String anchorStr = anchorEle.getText();
                                                if (anchorStr != null && anchorStr.length() > 0) {
                                                    anchorStr = anchorStr.trim();
                                                    // Spaces are stripped so that a list like 1, 15, 2,
                                                    // 10, 4, 31, 8, 5 splits into eight numbers: start
                                                    // column 1 offset 15 row 2 offset 10, end column 4
                                                    // offset 31 row 8 offset 5; a list of any other
                                                    // length is skipped.
                                                    anchorStr = anchorStr.replaceAll(" ", "");
                                                    String[] nums = anchorStr.split(",");
                                                    if (nums != null && nums.length == 8) {
                                                        AnchorPoint startPt = new AnchorPoint();
                                                        // A non-numeric entry throws NumberFormatException,
                                                        // and the short cast keeps only the low 16 bits of
                                                        // each number.
                                                        startPt.column = (short) Integer.parseInt(nums[0]);
                                                        startPt.columnOffset = (short) Integer.parseInt(nums[1]);
                                                        startPt.row = (short) Integer.parseInt(nums[2]);
                                                        startPt.rowOffset = (short) Integer.parseInt(nums[3]);

                                                        AnchorPoint endPt = new AnchorPoint();
                                                        endPt.column = (short) Integer.parseInt(nums[4]);
                                                        endPt.columnOffset = (short) Integer.parseInt(nums[5]);
                                                        endPt.row = (short) Integer.parseInt(nums[6]);
                                                        endPt.rowOffset = (short) Integer.parseInt(nums[7]);

                                                        ShapeAnchor anchor = new ShapeAnchor((short) 1);
                                                        anchor.start = startPt;
                                                        anchor.end = endPt;

                                                        anchors.put(key, anchor);
                                                    }
                                                }
                                            }
                                        }
                                        // Moves on to the next shape once this one is recorded.
                                        continue;
                                    }
                                    // a shape without a usable id ends reading of this drawing part
                                    continue vmlParts;
                                } else {
                                    // Without anchors the full spid is the key, with the id
                                    // attribute used when spid is missing or empty.
                                    if (spid != null && spid.length() > 0) {
                                        shapeRelIds.put(spid, imageDataEle.attributeValue("relid"));
                                        shapeParts.put(spid, vmlPart);
                                    } else {
                                        shapeRelIds.put(shape.attributeValue("id"), imageDataEle.attributeValue("relid"));
                                        shapeParts.put(shape.attributeValue("id"), vmlPart);
                                    }
                                }
                            }
                        }
                    }
                    
                    } finally {
                        // Runs on every exit from the try, including the labeled continue and a
                        // parse exception.
                        in.close();
                    }
                }
            }
        }
        
        if (shapeRelIds != null) {
            String rid = shapeRelIds.get(shapeId);
            if (rid != null) {
                // The relationship id is resolved against the drawing part the shape came from, so
                // shapes spread over several drawing parts each find their own target.
                Relationship r = shapeParts.get(shapeId).getRelationship(rid);
                if (r != null) {
                    return pack.getPart(r.getTargetUri());
                }
            }
        }
        
        return null;
    }
    
    public ShapeAnchor getAnchor(String shapeId) {
        // An absent or empty anchor map gives null, as does an id that is not in the map.
        if (shapeId != null && anchors != null && anchors.size() > 0) {
            return anchors.get(shapeId);
        }
        
        return null;
    }
    
    /**
     * After this the next loadPicture reads the drawing parts again.
     */
    public void clear() {
        vmlPart = null;
        if (shapeRelIds != null) {
            shapeRelIds.clear();
            shapeRelIds = null;
            shapeParts = null;
        }
        
        if (anchors != null) {
            Iterator<String> keyIter = anchors.keySet().iterator();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                ShapeAnchor anchor = anchors.get(key);
                // Start and end are nulled on each anchor before the map is dropped, so an anchor
                // a caller got from getAnchor earlier also loses both points.
                if (anchor.start != null) {
                    anchor.start = null;
                }
                if (anchor.end != null) {
                    anchor.end = null;
                }
            }
            
            anchors.clear();
            anchors = null;
        }
    }
}
