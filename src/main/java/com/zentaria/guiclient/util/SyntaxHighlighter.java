/*
 * Computes syntax-highlight ranges for the Java text of a code area by parsing it with the Eclipse
 * JDT parser and walking the resulting tree with a visitor. The visitor turns each matched node
 * into a record of type code, start offset and length. It files that record under every line
 * number the node spans, in a map that computeHighlights creates, hands to the visitor and then
 * returns.
 */
package com.zentaria.guiclient.util;

import com.zentaria.widgets.interfaces.ISyntaxHighlightProvider;
import com.zentaria.widgets.tk.interfaces.ITkCodeArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.BlockComment;
import org.eclipse.jdt.core.dom.CharacterLiteral;
import org.eclipse.jdt.core.dom.Comment;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldAccess;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.jdt.core.dom.LineComment;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.NullLiteral;
import org.eclipse.jdt.core.dom.PackageDeclaration;
import org.eclipse.jdt.core.dom.PrimitiveType;
import org.eclipse.jdt.core.dom.StringLiteral;

public class SyntaxHighlighter
  implements ISyntaxHighlightProvider
{
  /**
   * Builds a fresh map from the area's current text on each call; a line with nothing highlighted
   * has no entry in the result.
   */
  public Map<Integer, List<ISyntaxHighlightProvider.HighlightLineInfo>> computeHighlights(ITkCodeArea area)
  {
    Map highlights = new HashMap();
    ASTParser parser = ASTParser.newParser(AST.JLS4);
    parser.setSource(area.getText().toCharArray());
    CompilationUnit cu = (CompilationUnit)parser.createAST(null);
    HighlightVisitor visitor = new HighlightVisitor(area, highlights);
    cu.accept(visitor);
    // Line and block comments are not children of the tree, so the tree walk never reaches them;
    // the comment list is walked separately with the same visitor so they land in the same map.
    List comments = cu.getCommentList();
    if (comments != null) {
      Iterator i = comments.iterator();
      while (i.hasNext())
      {
        Comment comment = (Comment)i.next();
        comment.accept(visitor);
      }
    }
    return highlights;
  }

  private static class HighlightVisitor extends ASTVisitor
  {
    Map<Integer, List<ISyntaxHighlightProvider.HighlightLineInfo>> highlights;
    ITkCodeArea area;

    public HighlightVisitor(ITkCodeArea area, Map<Integer, List<ISyntaxHighlightProvider.HighlightLineInfo>> highlights)
    {
      this.highlights = highlights;
      this.area = area;
    }

    private void addHighlight(int start, int len, int type) {
      int startLine = this.area.getLineAtOffset(start);
      int endLine = this.area.getLineAtOffset(start + len);
      ISyntaxHighlightProvider.HighlightLineInfo info = new ISyntaxHighlightProvider.HighlightLineInfo(type, start, len);
      for (int i = startLine; i <= endLine; i++) {
        List list = this.highlights.get(Integer.valueOf(i));
        if (list == null) {
          list = new ArrayList();
          this.highlights.put(Integer.valueOf(i), list);
        }
        list.add(info);
      }
    }

    private void addHighlight(ASTNode node, int type)
    {
      addHighlight(node.getStartPosition(), node.getLength(), type);
    }

    /**
     * Each visit method records its node with a fixed type code and returns false, so the children
     * of a highlighted node are neither visited nor highlighted on their own.
     */
    public boolean visit(Javadoc javadoc)
    {
      addHighlight(javadoc, 6);
      return false;
    }

    public boolean visit(LineComment comment)
    {
      addHighlight(comment, 6);
      return false;
    }

    public boolean visit(BlockComment comment)
    {
      addHighlight(comment, 6);
      return false;
    }

    public boolean visit(PrimitiveType type)
    {
      addHighlight(type, 4);
      return false;
    }

    public boolean visit(NullLiteral literal)
    {
      addHighlight(literal, 4);
      return false;
    }

    public boolean visit(Modifier modifier)
    {
      addHighlight(modifier, 4);
      return false;
    }

    public boolean visit(PackageDeclaration packageDeclaration)
    {
      // Only the keyword is highlighted, not the package name: the range is the node start plus
      // the 7 characters of "package". Imports below do the same with the 6 characters of
      // "import".
      addHighlight(packageDeclaration.getStartPosition(), "package".length(), 4);
      return false;
    }

    public boolean visit(ImportDeclaration importDeclaration)
    {
      addHighlight(importDeclaration.getStartPosition(), "import".length(), 4);
      return false;
    }

    public boolean visit(StringLiteral literal)
    {
      addHighlight(literal, 10);
      return false;
    }

    public boolean visit(CharacterLiteral literal)
    {
      addHighlight(literal, 10);
      return false;
    }

    public boolean visit(FieldAccess access)
    {
      addHighlight(access, 10);
      return false;
    }
  }
}
